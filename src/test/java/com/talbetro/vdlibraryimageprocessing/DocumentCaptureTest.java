package com.talbetro.vdlibraryimageprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import org.robolectric.RuntimeEnvironment;

import com.talbetro.vddocumentcapture.fragments.CheckDocumentFragment;
import com.talbetro.vddocumentcapture.fragments.DocumentCaptureTutorialFragment;
import com.talbetro.vddocumentcapture.other.VDDocument;
import com.talbetro.vddocumentcapture.other.VDDocumentConfig;
import com.talbetro.vddocumentcapture.other.VDDocumentDB;
import com.talbetro.vddocumentcapture.other.VDEnums;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DocumentCaptureTest {
    private static final String ID_CARD = "ES_IDCard_2015";
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    private final ValiDas.IValiDas delegate = new ValiDas.IValiDas() {
        public void documentDetected(ValiDasConstants.AnalysisType analysis) { events.add(analysis); }
        public void documentDetectionProgressPercentage(int progress) { events.add(progress); }
        public void faceDetected() { events.add("face"); }
        public void faceLost() { events.add("lost"); }
        public void finishedFpsCalculation(double backFps, double frontFps) { }
        public void templateDistance(ValiDasConstants.TemplateProximity analysisResult) { events.add(analysisResult); }
        public void documentTypeFound(List<String> documentFound) { events.add(documentFound); }
    };

    @Before
    public void start() {
        VDDocumentConfig.createConfig(null, context);
        ValiDas.getInstance(context);
        ValiDas.setDelegate(delegate);
    }

    @After
    public void finish() {
        ValiDas.finish();
    }

    @Test
    public void configurationTakesValidOverridesOnly() {
        Map<String, String> settings = new HashMap<>();
        settings.put("secondswithoutpicture", "25");
        settings.put("closebutton", "maybe");
        settings.put("textbackgroundcolor", "#123456");
        VDDocumentConfig.createConfig(settings, context);
        assertEquals("25", VDDocumentConfig.getProperties().getProperty("secondswithoutpicture"));
        assertEquals("NO", VDDocumentConfig.getProperties().getProperty("closebutton"));
        assertEquals("#123456", VDDocumentConfig.getProperties().getProperty("textbackgroundcolor"));

        settings.put("secondswithoutpicture", "abc");
        VDDocumentConfig.createConfig(settings, context);
        assertEquals("40", VDDocumentConfig.getProperties().getProperty("secondswithoutpicture"));
    }

    @Test
    public void supportedDocumentsAreListedByGroupAndLookedUp() {
        Map<String, List<VDDocument>> byGroup = VDDocumentDB.getMap();
        assertEquals(2, byGroup.get("ES").size());
        assertEquals(1, byGroup.get("PT").size());
        assertEquals(VDEnums.VDDocumentTypeTravel.TD3, VDDocumentDB.getDocumentWithID("Passport").getDocumentType());

        VDDocument card = VDDocumentDB.getDocumentWithID(ID_CARD);
        assertEquals("ID 2015", card.getName());
        assertEquals(VDEnums.VDDocumentType.VD_ES_IDCARD_2015, card.getDocumentEnum());
        assertTrue(card.hasReverse());
        assertEquals("es_idcard_2015_reverse.png", ValiDasDocumentsDB.getDocumentWithID(ID_CARD).getTemplateDrawableReverse());
        assertEquals(null, VDDocumentDB.getDocumentWithID("XX_Unknown"));
    }

    @Test
    public void referenceRectangleIsCentredOnTheScreen() {
        Point window = ValiDas.getWindowSize();
        Rect reference = ValiDas.getReferenceRect(ID_CARD);
        assertEquals(reference.left, window.y - reference.right);
        assertEquals(85.6 / 54, (double) reference.width() / reference.height(), 0.02);
    }

    /** An NV21 frame: black, with a bright card where given, if any. */
    private static byte[] frame(int width, int height, Rect card) {
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, 0, width * height, (byte) 16);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (card != null) {
            for (int y = card.top; y < card.bottom; y++) {
                java.util.Arrays.fill(frame, y * width + card.left, y * width + card.right, (byte) 235);
            }
        }
        return frame;
    }

    /** An ID-1 card, width pixels wide, with its top left corner at left, top. */
    private static Rect card(int left, int top, int width) {
        return new Rect(left, top, left + width, top + (int) (width * 54 / 85.6));
    }

    private static void assertNear(Rect expected, Rect found) {
        assertEquals(expected.left, found.left, 3);
        assertEquals(expected.top, found.top, 3);
        assertEquals(expected.right, found.right, 3);
        assertEquals(expected.bottom, found.bottom, 3);
    }

    @Test
    public void cardIsFoundWhereItIsAndASquareIsNot() {
        Rect small = card(20, 30, 200);
        assertNear(small, ValiDas.searchDocumentInImage(ID_CARD, ValiDasDocumentsDB.CaptureFace.OBVERSE, frame(640, 480, small), 640, 480, 0));
        Rect square = new Rect(100, 100, 300, 300);
        assertNull(ValiDas.searchDocumentInImage(ID_CARD, ValiDasDocumentsDB.CaptureFace.OBVERSE, frame(640, 480, square), 640, 480, 0));
    }

    @Test
    public void documentIsDetectedOnlyWithACardInView() {
        List<String> documents = Collections.singletonList(ID_CARD);
        byte[] blank = frame(640, 480, null);
        for (int i = 0; i < 100; i++) {
            assertNull(ValiDas.searchVariousDocumentWithAnalysisInImage(documents, ValiDasDocumentsDB.CaptureFace.OBVERSE, blank, 640, 480, 0, true, false));
            ShadowLooper.idleMainLooper(66, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertFalse(events.contains(ValiDasConstants.AnalysisType.RECTANGLE_BOX_OBVERSE));
        assertFalse(events.contains(100));

        byte[] card = frame(640, 480, card(20, 51, 600));
        for (int i = 0; i < 100 && !events.contains(ValiDasConstants.AnalysisType.RECTANGLE_BOX_OBVERSE); i++) {
            assertNotNull(ValiDas.searchVariousDocumentWithAnalysisInImage(documents, ValiDasDocumentsDB.CaptureFace.OBVERSE, card, 640, 480, 0, true, false));
            ShadowLooper.idleMainLooper(66, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(events.contains(100));
        assertTrue(events.contains(ValiDasConstants.AnalysisType.RECTANGLE_BOX_OBVERSE));
    }

    @Test
    public void documentIsCutOutWhereItWasFound() {
        Bitmap picture = Bitmap.createBitmap(1000, 750, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.DKGRAY);
        byte[] blank = jpeg(picture);
        Rect card = card(600, 80, 300);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(picture).drawRect(card, white);

        List<byte[]> cut = ValiDas.searchVariousDocumentWithAnalysisAndCutInImage(jpeg(picture), 1000, 750, 0, null);
        Bitmap document = BitmapFactory.decodeByteArray(cut.get(1), 0, cut.get(1).length);
        assertEquals(card.width(), document.getWidth(), 4);
        assertEquals(card.height(), document.getHeight(), 4);
        assertEquals(Color.WHITE, document.getPixel(document.getWidth() / 2, document.getHeight() / 2) | 0x0f0f0f);

        assertTrue(ValiDas.searchVariousDocumentWithAnalysisAndCutInImage(blank, 1000, 750, 0, null).isEmpty());
    }

    @Test
    public void documentMovedFromFarToCloseIsReportedClose() {
        ValiDasDocumentDetectorRectangles detector = new ValiDasDocumentDetectorRectangles(new ValiDas());
        detector.mDocumentsIDs.add(ID_CARD);
        detector.mNecessaryDetectionsToCapture = 10;
        Rect reference = ValiDas.getReferenceRect(ID_CARD);
        Rect far = new Rect(reference.centerX() - 10, reference.centerY() - 6, reference.centerX() + 10, reference.centerY() + 6);
        Rect close = new Rect(reference.left - 200, reference.top - 150, reference.right + 200, reference.bottom + 150);
        for (int i = 0; i < 4; i++) {
            detector.checkFinalElement(far, 640, 480);
        }
        for (int i = 0; i < 4; i++) {
            detector.checkFinalElement(close, 640, 480);
        }
        detector.computePercentageAndNotify();
        assertTrue(events.contains(ValiDasConstants.TemplateProximity.EXTREMELY_CLOSE));
    }

    @Test
    public void faceIsFoundInAFacePictureAndNoneInAPlainOne() throws Exception {
        Bitmap photo;
        try (java.io.InputStream in = getClass().getResourceAsStream("astronaut-face.jpg")) {
            photo = BitmapFactory.decodeStream(in);
        }
        Rect face = ValiDas.analyzeFaceInImage(photo);
        assertTrue(face.contains(100, 100));
        assertTrue(new Rect(30, 30, 170, 175).contains(face));

        Bitmap plain = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(230, 190, 160));
        assertNull(ValiDas.analyzeFaceInImage(plain));
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    @Test
    public void pictureChecksMeasureBlurExposureAndLightSpots() {
        Bitmap flat = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        flat.eraseColor(Color.GRAY);
        Bitmap sharp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                sharp.setPixel(x, y, (x / 2 + y / 2) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        assertTrue(ValiDas.varianceOfLaplacian(jpeg(flat), 64, 64) < 100);
        assertFalse(ValiDas.isImageBlurry(jpeg(sharp), 64, 64));

        byte[] gray = new byte[100 * 100];
        java.util.Arrays.fill(gray, 0, 2500, (byte) 10);
        java.util.Arrays.fill(gray, 2500, 10000, (byte) 128);
        for (int y = 60; y < 70; y++) {
            java.util.Arrays.fill(gray, y * 100 + 40, y * 100 + 50, (byte) 255);
        }
        double[] exposure = ValiDas.overAndUnderExposedProportion(gray, 230, 20);
        assertEquals(0.01, exposure[0], 1e-9);
        assertEquals(0.25, exposure[1], 1e-9);
        List<Rect> spots = ValiDas.searchLightSpots(gray, 100, 100, 0);
        assertEquals(Collections.singletonList(new Rect(40, 60, 50, 70)), spots);
    }

    @Test
    public void reviewOfTheCaptureIsAcceptedOrRepeated() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckDocumentFragment review = new CheckDocumentFragment();
        List<Boolean> answers = new ArrayList<>();
        review.setDelegate(answers::add);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, review).commitNow();
        review.setDocumentToShow(jpeg(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        review.getView().findViewById(com.talbetro.vddocumentcapture.R.id.likeButton).performClick();
        review.setDocumentToShow(jpeg(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        review.getView().findViewById(com.talbetro.vddocumentcapture.R.id.repeatButton).performClick();
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void tutorialContinuesToTheCapture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DocumentCaptureTutorialFragment.setDelegate(new DocumentCaptureTutorialFragment.IDocumentCaptureTutorialFragment() {
            public void stopsdk() { calls.add("stop"); }
            public void documentCaptureTutorialFragmentFinished() { calls.add("finished"); }
        });
        DocumentCaptureTutorialFragment tutorial = new DocumentCaptureTutorialFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, tutorial).commitNow();
        tutorial.getView().findViewById(com.talbetro.vddocumentcapture.R.id.document_continue_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("finished"), calls);
    }
}
