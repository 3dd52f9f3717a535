package com.talbetro.vdlibraryimageprocessing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.talbetro.vddocumentcapture.fragments.DocumentFragment;
import com.talbetro.vddocumentcapture.other.VDDocumentConfig;
import com.talbetro.vddocumentcapture.other.VDEnums;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DocumentFragmentTest.PictureCamera.class)
public class DocumentFragmentTest {

    /** The camera's sensor: Robolectric's camera, whose pictures are a sharp chequered JPEG of the picture size. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        static Camera current;
        @RealObject
        private Camera camera;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            current = camera;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Camera.Size size = getParameters().getPictureSize();
            Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    picture.setPixel(x, y, (x / 4 + y / 4) % 2 == 0 ? Color.BLACK : Color.WHITE);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            new Handler(Looper.myLooper()).post(() -> jpeg.onPictureTaken(out.toByteArray(), camera));
        }
    }

    @After
    public void finish() {
        ValiDas.finish();
        PictureCamera.current = null;
    }

    private static void idleAll(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** An NV21 preview frame: a bright ID-1 card centred on a dark background. */
    private static byte[] documentFrame(Camera.Size size) {
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 16);
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        int cardWidth = size.width * 4 / 5;
        int cardHeight = (int) (cardWidth * 54 / 85.6);
        for (int y = (size.height - cardHeight) / 2; y < (size.height + cardHeight) / 2; y++) {
            java.util.Arrays.fill(frame, y * size.width + (size.width - cardWidth) / 2, y * size.width + (size.width + cardWidth) / 2, (byte) 235);
        }
        return frame;
    }

    @Test
    public void frontAndBackAreCapturedAndDelivered() {
        Context context = RuntimeEnvironment.getApplication();
        VDDocumentConfig.createConfig(Map.of("infoalertshow", "NO", "obverseflash", "NO", "showdocument", "NO"), context);
        ValiDas.getInstance(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        List<Object> delivered = new ArrayList<>();
        DocumentFragment fragment = new DocumentFragment();
        fragment.setDelegate(new DocumentFragment.IVDDocumentFragment() {
            public void VDAllFinished() { delivered.add("finished"); }
            public void VDDocumentCapturedWithCaptureType(ByteArrayInputStream image, VDEnums.VDCaptureType captureType, List<String> documents, boolean blurry) {
                delivered.add(captureType);
            }
            public void VDDocumentCutCapturedWithCaptureType(ByteArrayInputStream image, VDEnums.VDCaptureType captureType, List<String> documents) { }
            public void VDTimeWithoutPhotoTaken(int seconds, VDEnums.VDCaptureType captureType) { }
            public void stopsdk() { }
        });
        fragment.setDocuments(List.of("ES_IDCard_2015"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        idleAll(100);
        byte[] frame = documentFrame(PictureCamera.current.getParameters().getPreviewSize());
        for (int i = 0; i < 600 && !delivered.contains("finished"); i++) {
            shadowOf(PictureCamera.current).invokePreviewCallback(frame);
            idleAll(66);
        }
        assertEquals(List.of(VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH, VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH, "finished"), delivered);
    }
}
