package com.talbetro.vdlibraryimageprocessing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

    /** The camera's sensor: Robolectric's camera, whose pictures are a sharp chequered ID-1 card centred on black, or all black. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        static Camera current;
        static int taken;
        static boolean blank;
        @RealObject
        private Camera camera;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            current = camera;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            taken++;
            Camera.Size size = getParameters().getPictureSize();
            Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLACK);
            int cardWidth = blank ? 0 : size.width * 4 / 5;
            int cardHeight = (int) (cardWidth * 54 / 85.6);
            for (int y = (size.height - cardHeight) / 2; y < (size.height + cardHeight) / 2; y++) {
                for (int x = (size.width - cardWidth) / 2; x < (size.width + cardWidth) / 2; x++) {
                    picture.setPixel(x, y, (x / 4 + y / 4) % 2 == 0 ? Color.LTGRAY : Color.WHITE);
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
        PictureCamera.taken = 0;
        PictureCamera.blank = false;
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

    /** DocumentFragment on the ID card, in an activity, with the camera's preview running; it hands what it delivers in. */
    private static Activity startCapture(List<Object> delivered) {
        Context context = RuntimeEnvironment.getApplication();
        VDDocumentConfig.createConfig(Map.of("infoalertshow", "NO", "obverseflash", "NO", "showdocument", "NO"), context);
        ValiDas.getInstance(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        DocumentFragment fragment = new DocumentFragment();
        fragment.setDelegate(new DocumentFragment.IVDDocumentFragment() {
            public void VDAllFinished() { delivered.add("finished"); }
            public void VDDocumentCapturedWithCaptureType(ByteArrayInputStream image, VDEnums.VDCaptureType captureType, List<String> documents, boolean blurry) {
                delivered.add(captureType);
            }
            public void VDDocumentCutCapturedWithCaptureType(ByteArrayInputStream image, VDEnums.VDCaptureType captureType, List<String> documents) {
                delivered.add(BitmapFactory.decodeStream(image).getWidth());
            }
            public void VDTimeWithoutPhotoTaken(int seconds, VDEnums.VDCaptureType captureType) { }
            public void stopsdk() { }
        });
        fragment.setDocuments(List.of("ES_IDCard_2015"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleAll(100);
        return activity;
    }

    @Test
    public void frontAndBackAreCapturedAndDelivered() {
        List<Object> delivered = new ArrayList<>();
        startCapture(delivered);
        byte[] frame = documentFrame(PictureCamera.current.getParameters().getPreviewSize());
        for (int i = 0; i < 600 && !delivered.contains("finished"); i++) {
            shadowOf(PictureCamera.current).invokePreviewCallback(frame);
            idleAll(66);
        }
        assertEquals(5, delivered.size());
        int cardWidth = PictureCamera.current.getParameters().getPictureSize().width * 4 / 5;
        assertEquals(cardWidth, (int) delivered.get(0), 4);
        assertEquals(List.of(VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH, VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH, "finished"),
                List.of(delivered.get(1), delivered.get(3), delivered.get(4)));
    }

    @Test
    public void blankFramesLeadToNoPicture() {
        List<Object> delivered = new ArrayList<>();
        startCapture(delivered);
        Camera.Size size = PictureCamera.current.getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(blank, (byte) 16);
        for (int i = 0; i < 150; i++) {
            shadowOf(PictureCamera.current).invokePreviewCallback(blank);
            idleAll(66);
        }
        assertEquals(0, PictureCamera.taken);
        assertEquals(List.of(), delivered);
    }

    @Test
    public void aShutterButtonPictureWithNoDocumentFoundIsDeliveredWhole() {
        PictureCamera.blank = true;
        List<Object> delivered = new ArrayList<>();
        Activity activity = startCapture(delivered);
        Camera.Size size = PictureCamera.current.getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(blank, (byte) 16);
        android.view.View shutter = activity.findViewById(com.talbetro.vddocumentcapture.R.id.camera_button_shutter);
        for (int i = 0; i < 400 && delivered.size() < 2; i++) {
            if (shutter.getVisibility() == android.view.View.VISIBLE) {
                shutter.performClick();
            }
            shadowOf(PictureCamera.current).invokePreviewCallback(blank);
            idleAll(66);
        }
        assertEquals(List.of(PictureCamera.current.getParameters().getPictureSize().width, VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH),
                delivered.subList(0, 2));
    }
}
