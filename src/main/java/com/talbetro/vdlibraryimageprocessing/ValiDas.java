/*
 * Static entry points forward to one shared instance from InstanceHolder, which lazily builds
 * document, passport, rectangle and face detectors and caches the document configurations it
 * fetches from ValiDasDocumentsDB. getInstance must run before any wrapper that goes through
 * mValiDas, because that field stays null until then; finish frees every detector and resets
 * resources so the next getInstance starts again. Detectors report back through the listener
 * interfaces this class implements, and those callbacks are relayed to the app's IValiDas
 * delegate. mPreviousAnalysis, mDocumentsList and mConfigurationsMap form a cache shared by the
 * document and face searches, and every deleteDetectors call wipes it.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for every detector it creates (each is built with this) and for
 * FpsCalculator, so detector results pass through here before they reach the app.
 */
public class ValiDas implements ValiDasDocumentDetectorBase.IValiDasDocGenericDetector, ValiDasFrontalFaceDetector.IValiDasFrontalFaceDetector, FpsCalculator.FpsListener {

    /**
     * Compared with equalsIgnoreCase, so "passport" or "PASSPORT" also select the passport path.
     */
    private static final String PASSPORT_ID = "Passport";
    private ValiDasDocumentDetectorRectangles mValiDasRectangleDetector;
    private ValiDasFrontalFaceDetector mValiDasFaceDetector = null;
    private ValiDasDocumentDetectorIntelligent mValiDasDocIntelligentDetectorObverse;
    private ValiDasDocumentDetectorIntelligent mValiDasDocIntelligentDetectorReverse;
    private ValiDasDocumentDetectorPassport mValiDasPassportDetector;

    /**
     * Assigned by getInstance; every static wrapper that dereferences it throws
     * NullPointerException if getInstance has not run.
     */
    private static ValiDas mValiDas;
    private static IValiDas mDelegate;
    private static IValiDasLogs mLogsDelegate;
    /**
     * Keeps repeated getInstance calls from running initiate again; finish sets it back to false.
     */
    private static boolean mIsStarted;

    /**
     * Configuration used by the video document search. deleteDetectors replaces it with a default
     * object rather than null, so the null check in the video path fires only after a failed
     * lookup.
     */
    private ValiDasDocumentDetectorBaseConfig mGenericConfig = new ValiDasDocumentDetectorBaseConfig();

    /**
     * Face of the last document search, or null after a face video search or a cache reset; a
     * mismatch with the requested face forces the configurations to be reloaded.
     */
    private ValiDasDocumentsDB.CaptureFace mPreviousAnalysis = null;
    private String mPreviousVideoDocument = null;
    private List<String> mDocumentsList;
    private Map<String, ValiDasDocumentDetectorBaseConfig> mConfigurationsMap;

    /**
     * Returns true for an empty collection, so an empty configuration map counts as
     * all-intelligent.
     */
    private boolean allTheDocumentsAreIntelligent(Collection<ValiDasDocumentDetectorBaseConfig> configs) {
        for (ValiDasDocumentDetectorBaseConfig config : configs) {
            if (!config.isIntelligent()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Analyze a face in a photo and return its coordinates.
     *
     * @param bitmap Image to be analyzed.
     * @return Coordinates of the face in the image.
     */
    public static Rect analyzeFaceInImage(Bitmap bitmap) {
        // Reuses the same face detector as searchFaceInImage, creating it on first use.
        return mValiDas.analyzeFaceInImageInstance(bitmap);
    }

    private Rect analyzeFaceInImageInstance(Bitmap bitmap) {
        if (mValiDasFaceDetector == null) {
            mValiDasFaceDetector = new ValiDasFrontalFaceDetector(this);
        }
        return mValiDasFaceDetector.analyzeFacePhoto(bitmap);
    }

    /**
     * The result does not come back here; it arrives later through finishedFpsCalculation, since
     * initiate registers this instance as the FpsCalculator listener.
     */
    public static void calculateFps(ValiDasConstants.cameraType camera) {
        FpsCalculator.measureFps(camera);
    }

    /**
     * Messages are dropped silently while no logs delegate is set, including after finish clears
     * it.
     */
    public static void delegateLog(String TAG, String msg){
        if (mLogsDelegate != null){
            mLogsDelegate.vdLog(TAG, msg);
        }
    }

    /**
     * Frees only the detector named by the argument, but the cache reset at the end runs on every
     * call. For example, deleting PASSPORT also forgets the document list and configuration map,
     * so the next multi-document search reloads them from ValiDasDocumentsDB.
     */
    private void deleteDetectors(ValiDasDetector detector) {

        if (detector == ValiDasDetector.OBVERSE && mValiDasDocIntelligentDetectorObverse != null) {
            mValiDasDocIntelligentDetectorObverse.free();
            mValiDasDocIntelligentDetectorObverse = null;
        }

        if (detector == ValiDasDetector.REVERSE && mValiDasDocIntelligentDetectorReverse != null) {
            mValiDasDocIntelligentDetectorReverse.free();
            mValiDasDocIntelligentDetectorReverse = null;
        }

        if (detector == ValiDasDetector.FACE && mValiDasFaceDetector != null) {
            mValiDasFaceDetector.free();
            mValiDasFaceDetector = null;
        }

        if (detector == ValiDasDetector.RECTANGLE && mValiDasRectangleDetector != null) {
            mValiDasRectangleDetector.free();
            mValiDasRectangleDetector = null;
        }

        if (detector == ValiDasDetector.PASSPORT && mValiDasPassportDetector != null) {
            mValiDasPassportDetector.free();
            mValiDasPassportDetector = null;
        }

        // Nulling mPreviousAnalysis is what makes the next video or multi-document search treat
        // its request as new, even when it names the same document and face.
        mGenericConfig = new ValiDasDocumentDetectorBaseConfig();
        mDocumentsList = null;
        mPreviousAnalysis = null;
        mConfigurationsMap = null;
    }

    public static void deleteObjectDetectors(ValiDasDetector detector) {
        mValiDas.deleteObjectDetectorsInstance(detector);
    }

    private void deleteObjectDetectorsInstance(ValiDasDetector detector) {
        deleteDetectors(detector);
    }

    /**
     * Stop using VDLibraryImageProcessing. You will need to call getInstance() again in order to use it.
     */
    public static void finish() {
        mValiDas.finishInstance();
    }

    private void finishInstance() {
        // Cleared first so the next getInstance runs initiate on the same held instance.
        mIsStarted = false;
        deleteDetectors(ValiDasDetector.OBVERSE);
        deleteDetectors(ValiDasDetector.REVERSE);
        deleteDetectors(ValiDasDetector.FACE);
        deleteDetectors(ValiDasDetector.RECTANGLE);
        deleteDetectors(ValiDasDetector.PASSPORT);
        // Only the logs delegate is cleared; mDelegate keeps its value across finish.
        mLogsDelegate = null;
        ResourceManager.clearResourcesDir();
        StaticContext.finish();
        FpsCalculator.reset();
    }

    public static Point getCorrectedWindowSize(int windowWidth, int windowHeight) {
        return StaticContext.getCorrectedWindowSize(windowWidth, windowHeight);
    }

    /**
     * Loads the document database without building detectors or setting mIsStarted. Resource
     * extraction uses different flags than initiate. A null context raises the unchecked
     * IllegalArgumentException, not the declared IllegalAccessException.
     */
    public static void getCountryDocuments(Context context) throws IllegalAccessException {
        if (context == null) {
            throw new IllegalArgumentException("Context must be non-null");
        }
        // Called for its effect on the shared context; the returned value is not used.
        StaticContext.getInstance(context);
        ResourceManager.extractResources(false, true);
        ValiDasDocumentsDB.start();
    }

    /**
     * Initialize the single instance of the library if it is not started yet.
     *
     * @param context Parent app context
     */
    public static void getInstance(Context context) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("Context must be non-null");
        }
        StaticContext.getInstance(context);
        // InstanceHolder.mInstance is created once when that class is first initialized, so every
        // call gets the same object.
        mValiDas = InstanceHolder.mInstance;
        // Only the first call, or the first after finish, extracts resources and resets the
        // detectors.
        if (!mIsStarted) {
            mValiDas.initiate();
            mIsStarted = true;
        }
    }

    public static Rect getReferenceRect(String templateDocument) {
        return StaticContext.getReferenceImageRegion(templateDocument);
    }

    /**
     * Return the current version of the library.
     *
     * @return String containing the version of the library.
     */
    public static String getVersion() {
        // Fixed string returned without consulting any resource.
        return "5.0";
    }

    public static Point getWindowSize() {
        return StaticContext.getWindowSize();
    }

    public static Point getWindowSizeWithoutBar(){
        return  StaticContext.getWindowSizeWithoutBar();
    }

    public static boolean hasBar(){
        return StaticContext.hasBar();
    }

    /**
     * Order matters: resources are extracted before the document database starts, and the FPS
     * listener is registered before the detectors and cache are reset.
     */
    private void initiate() {
        ResourceManager.extractResources(true, true);
        ValiDasDocumentsDB.start();
        FpsCalculator.setListener(this);
        initiateDetectors();
    }

    /**
     * This and the other DNImageAnalyzer pass-throughs below do not touch mValiDas, so they work
     * before getInstance.
     */
    public static boolean isImageBlurry(byte[] imageData, int width, int height) {
        return DNImageAnalyzer.isImageBlurry(imageData, width, height);
    }

    public static double luminanceProportionGreaterThan(byte[] gray_data, int threshold) {
        return DNImageAnalyzer.luminanceProportionGreaterThanThreshold(gray_data, threshold);
    }

    public static double luminanceProportionLessThan(byte[] gray_data, int threshold) {
        return DNImageAnalyzer.luminanceProportionLessThanThreshold(gray_data, threshold);
    }

    public static double[] overAndUnderExposedProportion(byte[] gray_data, int threshold1, int threshold2) {
        return DNImageAnalyzer.overAndUnderExposedProportion(gray_data, threshold1, threshold2);
    }

    public static Rect searchDocumentInImage(String document, ValiDasDocumentsDB.CaptureFace type, byte[] imageData, int imageWidth, int imageHeight, int rotation) {
        return mValiDas.searchDocumentInImageInstance(document, type, imageData, imageWidth, imageHeight, rotation);
    }

    /**
     * One-shot still-image search: every path builds a local detector, frees it after use, and
     * then drops the matching stored detectors and the shared cache. The configuration is looked
     * up for this single document with CaptureType.DOCUMENT.
     */
    private Rect searchDocumentInImageInstance(String document, ValiDasDocumentsDB.CaptureFace type, byte[] imageData, int imageWidth, int imageHeight, int rotation) {
        List<String> docs = new ArrayList<>();
        docs.add(document);
        Map<String, ValiDasDocumentDetectorBaseConfig> configMap = ValiDasDocumentsDB.getConfigurationsForIDs(docs, type, ValiDasDocumentsDB.CaptureType.DOCUMENT);
        ValiDasDocumentDetectorBaseConfig config = configMap.get(document);
        // The passport test comes before config is read, so only non-passport documents consult
        // the looked-up configuration.
        if (document.equalsIgnoreCase(PASSPORT_ID)) {
            ValiDasDocumentDetectorPassport passportDetector = new ValiDasDocumentDetectorPassport(this);
            List<Rect> rects = passportDetector.searchPassport(imageData, imageWidth, imageHeight, rotation);
            passportDetector.free();
            // Frees the stored passport detector, not the local one already freed, and resets the
            // shared cache.
            deleteDetectors(ValiDasDetector.PASSPORT);
            return rects.get(0);
        } else if (!config.isIntelligent()) {
            ValiDasDocumentDetectorRectangles detector = new ValiDasDocumentDetectorRectangles(this);
            // Drops the stored rectangle detector and the cache before the local detector runs;
            // the local one is freed after the search.
            deleteDetectors(ValiDasDetector.RECTANGLE);
            Rect rect = detector.searchRectangle(imageData, imageWidth, imageHeight, rotation);
            detector.free();
            return rect;
        } else {
            ValiDasDocumentDetectorIntelligent detector = new ValiDasDocumentDetectorIntelligent(this);
            List<Rect> rects = detector.searchDocument(imageData, config, imageWidth, imageHeight, rotation, config.getScale(), ValiDasDocumentDetectorIntelligent.DetectionMode.MODE_XML);
            detector.free();
            // Both stored intelligent detectors go, so the next video or multi-document search
            // builds fresh ones and reloads configurations.
            deleteDetectors(ValiDasDetector.OBVERSE);
            deleteDetectors(ValiDasDetector.REVERSE);
            // A null or empty result list becomes a null Rect instead of an exception.
            if (rects == null || rects.isEmpty()) {
                return null;
            } else {
                return rects.get(0);
            }
        }
    }

    public static Rect searchDocumentInVideo(String document, ValiDasDocumentsDB.CaptureFace type, Object imageData, int imageWidth, int imageHeight, int rotation) {
        return mValiDas.searchDocumentInVideoInstance(document, type, imageData, imageWidth, imageHeight, rotation);
    }

    /**
     * Frame-by-frame search that keeps one intelligent detector per face alive across calls, so
     * the configuration lookup and detector creation run only when the request changes.
     */
    private Rect searchDocumentInVideoInstance(String document, ValiDasDocumentsDB.CaptureFace type, Object imageData, int imageWidth, int imageHeight, int rotation) {
        List<String> docs = new ArrayList<>();
        docs.add(document);
        ValiDasDocumentDetectorIntelligent detector;
        // This cache is keyed on the face and the document. Asking for another document on the
        // same face reloads mGenericConfig.
        if (type == ValiDasDocumentsDB.CaptureFace.OBVERSE) {
            // Example: frames for document "A" on the obverse reuse the detector; a frame for "A"
            // on the reverse fails the face check and reloads. deleteDetectors runs before the two
            // assignments because it nulls mPreviousAnalysis.
            if (mGenericConfig == null || type != mPreviousAnalysis || !document.equals(mPreviousVideoDocument)) {
                deleteDetectors(ValiDasDetector.OBVERSE);
                mPreviousAnalysis = type;
                mPreviousVideoDocument = document;
                // A local map, so the mConfigurationsMap field is left unchanged.
                Map<String, ValiDasDocumentDetectorBaseConfig> configurationsMap = ValiDasDocumentsDB.getConfigurationsForIDs(docs, ValiDasDocumentsDB.CaptureFace.OBVERSE, ValiDasDocumentsDB.CaptureType.VIDEO);
                // A document missing from the database leaves mGenericConfig null, so the next
                // frame retries the lookup.
                mGenericConfig = configurationsMap.get(document);
            }
            if (mValiDasDocIntelligentDetectorObverse == null) {
                mValiDasDocIntelligentDetectorObverse = new ValiDasDocumentDetectorIntelligent(this);
            }
            detector = mValiDasDocIntelligentDetectorObverse;
        } else {
            // Same cache test as the obverse branch; any face other than OBVERSE uses the reverse
            // detector.
            if (mGenericConfig == null || type != mPreviousAnalysis || !document.equals(mPreviousVideoDocument)) {
                deleteDetectors(ValiDasDetector.REVERSE);
                mPreviousAnalysis = type;
                mPreviousVideoDocument = document;
                Map<String, ValiDasDocumentDetectorBaseConfig> configurationsMap = ValiDasDocumentsDB.getConfigurationsForIDs(docs, ValiDasDocumentsDB.CaptureFace.REVERSE, ValiDasDocumentsDB.CaptureType.VIDEO);
                mGenericConfig = configurationsMap.get(document);
            }
            if (mValiDasDocIntelligentDetectorReverse == null) {
                mValiDasDocIntelligentDetectorReverse = new ValiDasDocumentDetectorIntelligent(this);
            }
            detector = mValiDasDocIntelligentDetectorReverse;
        }
        // Detection events from this call reach the app through the listener methods below.
        return detector.searchDocumentInVideo(imageData, mGenericConfig, imageWidth, imageHeight, rotation);
    }

    public static Rect searchFaceInImage(byte[] image, int width, int height, int angle, Boolean generateThumbnail, String path) {
        return mValiDas.searchFaceInImageInstance(image, width, height, angle, generateThumbnail, path);
    }

    /**
     * Unlike the video path, this reuses an existing face detector whatever mPreviousAnalysis
     * holds.
     */
    private Rect searchFaceInImageInstance(byte[] image, int width, int height, int angle, Boolean generateThumbnail, String path) {
        if (mValiDasFaceDetector == null) {
            mValiDasFaceDetector = new ValiDasFrontalFaceDetector(this);
        }
        return mValiDasFaceDetector.searchFacePhoto(image, width, height, angle, generateThumbnail, path);
    }

    public static Rect searchFaceInVideo(Object image, int width, int height, int angle, Boolean generateThumbnail) {
        return mValiDas.searchFaceInVideoInstance(image, width, height, angle, generateThumbnail);
    }

    /**
     * The byte[] overload is chosen at compile time for byte arrays and routes to the byte[]
     * instance method.
     */
    public static Rect searchFaceInVideo(byte[] image, int width, int height, int angle, Boolean generateThumbnail) {
        return mValiDas.searchFaceInVideoInstance(image, width, height, angle, generateThumbnail);
    }

    private Rect searchFaceInVideoInstance(Object image, int width, int height, int angle, Boolean generateThumbnail) {
        // A fresh face detector is created when a document analysis ran before.
        if (mValiDasFaceDetector == null || mPreviousAnalysis != null) {
            if (mValiDasFaceDetector != null) {
                mValiDasFaceDetector.free();
            }
            mValiDasFaceDetector = new ValiDasFrontalFaceDetector(this);
        }
        // Clearing it lets later frames reuse this detector until a document search sets it again,
        // and makes the next document search reload its configurations.
        mPreviousAnalysis = null;
        return mValiDasFaceDetector.searchFaceVideo(image, width, height, angle, generateThumbnail);
    }

    private Rect searchFaceInVideoInstance(byte[] image, int width, int height, int angle, Boolean generateThumbnail) {
        // Same replacement rule as the Object overload: the detector is rebuilt when none exists
        // or a document search ran last.
        if (mValiDasFaceDetector == null || mPreviousAnalysis != null) {
            if (mValiDasFaceDetector != null) {
                mValiDasFaceDetector.free();
            }
            mValiDasFaceDetector = new ValiDasFrontalFaceDetector(this);
        }
        mPreviousAnalysis = null;
        return mValiDasFaceDetector.searchFaceVideo(image, width, height, angle, generateThumbnail);
    }

    public static List<Rect> searchLightSpots(byte[] grayData, int width, int height, int orientation){
        return DNImageAnalyzer.searchLightSpots(grayData, width, height, orientation);
    }

    /**
     * Keeps the passport detector in its field across calls; documents and configurations are
     * passed as null and the retry flag as false.
     */
    private Rect searchPassportWithAnalysisInImageInstance(byte[] image, int width, int height, int angle, boolean generateThumbnail) {
        if (mValiDasPassportDetector == null) {
            mValiDasPassportDetector = new ValiDasDocumentDetectorPassport(this);
        }
        return mValiDasPassportDetector.searchDocumentWithAnalysis(null, image, null, width, height, angle, generateThumbnail, false);
    }

    public static List<byte[]> searchVariousDocumentWithAnalysisAndCutInImage(byte[] image, int width, int height, int angle, Rect region) {
        return mValiDas.searchVariousDocumentWithAnalysisAndCutInImageInstance(image, width, height, angle, region);
    }

    private List<byte[]> searchVariousDocumentWithAnalysisAndCutInImageInstance(byte[] image, int width, int height, int angle, Rect region){
        // A new rectangle detector is built on each call and is not kept in the
        // mValiDasRectangleDetector field.
        ValiDasDocumentDetectorRectangles rectangleDetector = new ValiDasDocumentDetectorRectangles(this);
        // The caller-supplied region and image pass straight to the detector; the returned list of
        // byte arrays is handed back as is.
        List<byte[]> cut = rectangleDetector.searchRectangleInImageAndCut(image, width, height, angle, region);
        rectangleDetector.free();
        return cut;
    }

    public static Rect searchVariousDocumentWithAnalysisInImage(List<String> documents, ValiDasDocumentsDB.CaptureFace type, byte[] image, int width, int height, int angle, boolean generateThumbnail, boolean isRetry) {
        return mValiDas.searchVariousDocumentWithAnalysisInImageInstance(documents, type, image, width, height, angle, generateThumbnail, isRetry);
    }

    /**
     * Multi-document still search. It reloads configurations only when the request changes, then
     * picks the passport, intelligent or rectangle detector.
     */
    private Rect searchVariousDocumentWithAnalysisInImageInstance(List<String> documents, ValiDasDocumentsDB.CaptureFace type, byte[] image, int width, int height, int angle, boolean generateThumbnail, boolean isRetry) {
        // Lists are compared with containsAll both ways, so order and duplicates do not matter:
        // ["A","B"] after ["B","A"] reuses the cache, while a different face or a missing map
        // forces a reload.
        if (mDocumentsList == null || !mDocumentsList.containsAll(documents) || !documents.containsAll(mDocumentsList) || mPreviousAnalysis != type || mConfigurationsMap == null) {
            // Drops both intelligent detectors and resets the cache fields, which are then
            // refilled below for the new request.
            deleteDetectors(ValiDasDetector.OBVERSE);
            deleteDetectors(ValiDasDetector.REVERSE);
            if (mDocumentsList == null) {
                mDocumentsList = new ArrayList<>();
            } else {
                mDocumentsList.clear();
            }
            mDocumentsList.addAll(documents);
            mPreviousAnalysis = type;
            mConfigurationsMap = ValiDasDocumentsDB.getConfigurationsForIDs(documents, type, ValiDasDocumentsDB.CaptureType.DOCUMENT);
        }
        // Only the first requested document decides the passport path; the others are ignored
        // there.
        if (mDocumentsList.get(0).equalsIgnoreCase(PASSPORT_ID)) {
            return mValiDas.searchPassportWithAnalysisInImageInstance(image, width, height, angle, generateThumbnail);
        } else if (allTheDocumentsAreIntelligent(mConfigurationsMap.values()) && (type != ValiDasDocumentsDB.CaptureFace.REVERSE || documents.size() <= 1)) {
            ValiDasDocumentDetectorIntelligent detector;
            if (type == ValiDasDocumentsDB.CaptureFace.REVERSE) {
                if (mValiDasDocIntelligentDetectorReverse == null) {
                    mValiDasDocIntelligentDetectorReverse = new ValiDasDocumentDetectorIntelligent(this);
                }
                detector = mValiDasDocIntelligentDetectorReverse;
            } else {
                if (mValiDasDocIntelligentDetectorObverse == null) {
                    mValiDasDocIntelligentDetectorObverse = new ValiDasDocumentDetectorIntelligent(this);
                }
                detector = mValiDasDocIntelligentDetectorObverse;
            }
            // Receives the cached configuration map and forwards isRetry; the detector is kept per
            // face for later calls.
            return detector.searchDocumentWithAnalysis(documents, image, mConfigurationsMap, width, height, angle, generateThumbnail, isRetry);
        } else {
            if (mValiDasRectangleDetector == null) {
                mValiDasRectangleDetector = new ValiDasDocumentDetectorRectangles(this);
            }
            // The rectangle path gets no configurations and always passes false for the retry
            // flag.
            return mValiDasRectangleDetector.searchDocumentWithAnalysis(documents, image, null, width, height, angle, generateThumbnail, false);
        }
    }

    /**
     * Set the Context necessary to access application information and resources.
     *
     * @param context Parent app context
     */
    public static void setContext(Context context) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("Context must be non-null");
        }
        StaticContext.setContext(context);
    }
    /**
     * Set the corresponding delegate of this library so that it's able to communicate.
     *
     * @param delegate An object implementing IValiDas interface to intercom with VDLibraryImageProcessing.
     */
    public static void setDelegate(IValiDas delegate) throws IllegalArgumentException {
        // Rejecting null matters because every relayed callback below dereferences mDelegate
        // without a check.
        if (delegate == null) {
            throw new IllegalArgumentException("Delegate must be non-null");
        }
        mDelegate = delegate;
    }

    /**
     * The annotation is not enforced at runtime; a null simply turns delegateLog into a no-op.
     */
    public static void setLogsDelegate(@NonNull IValiDasLogs logsDelegate){
        mLogsDelegate = logsDelegate;
    }

    public static double varianceOfLaplacian(byte[] gray_data, int width, int height) {
        return DNImageAnalyzer.varianceOfLaplacian(gray_data, width, height);
    }

    public static void videoRecorded() {
        mValiDas.videoRecordedInstance();
    }

    /**
     * Creates the face detector if needed so the notification always has a receiver.
     */
    private void videoRecordedInstance() {
        if (mValiDasFaceDetector == null) {
            mValiDasFaceDetector = new ValiDasFrontalFaceDetector(this);
        }
        mValiDasFaceDetector.videoRecorded();
    }

    /******************************************** Delegated methods of VDLibraryImageProcessing. ********************************************/

    /**
     * This IValiDas interface must be implemented by another class in order to work with VDLibraryImageProcessing properly.
     * All the interface is delegated to the implementation of the consumer app.
     */
    public interface IValiDas {
        /**
         * Invoked before the library drops its intelligent document detectors.
         */
        void documentDetected(ValiDasConstants.AnalysisType analysis);

        void documentDetectionProgressPercentage(int progress);

        void faceDetected();

        void faceLost();

        /**
         * Receives the back and front camera rates measured after calculateFps.
         */
        void finishedFpsCalculation(double backFps, double frontFps);

        void templateDistance(ValiDasConstants.TemplateProximity analysisResult);

        /**
         * Receives null when detection reports an error, otherwise the found document plus similar
         * ones from ValiDasDocumentsDB.
         */
        void documentTypeFound(List<String> documentFound);
    }

    /**
     * Optional sink for messages passed to delegateLog; it is cleared by finish.
     */
    public interface IValiDasLogs {
        void vdLog(String TAG, String msg);
    }

    /******************************************** Delegate methods of library's internal classes. ********************************************/

    @Override
    public void documentDetected(ValiDasConstants.AnalysisType analysis) {
        // The app is notified first, and only then are the intelligent detectors freed and the
        // cache reset, so the next document search starts fresh.
        mDelegate.documentDetected(analysis);
        deleteDetectors(ValiDasDetector.OBVERSE);
        deleteDetectors(ValiDasDetector.REVERSE);
    }

    @Override
    public void documentDetectionProgressPercentage(int progress) {
        mDelegate.documentDetectionProgressPercentage(progress);
    }

    @Override
    public void faceDetected() {
        mDelegate.faceDetected();
    }

    @Override
    public void faceLost() {
        mDelegate.faceLost();
    }

    @Override
    public void finishedFpsCalculation(double backFps, double frontFps) {
        // Only the back camera rate is written to the system log.
        Log.d("ValiDas", "Validas>>Fps: " + backFps);
        mDelegate.finishedFpsCalculation(backFps, frontFps);
    }

    @Override
    public void indexForDocument(String document) {
        // The error marker is matched without regard to case and reported as a null list.
        if (document.equalsIgnoreCase("Document_Error")) {
            mDelegate.documentTypeFound(null);
        } else {
            List<String> documents = new ArrayList<>();
            documents.add(document);
            // Expands the single match using the face and document list cached by the last search.
            List<String> similarDocuments = ValiDasDocumentsDB.addSimilarDocuments(documents, mPreviousAnalysis, mDocumentsList);
            mDelegate.documentTypeFound(similarDocuments);
        }
    }

    /**
     * Selects which stored detector deleteDetectors frees; every value also triggers the cache
     * reset.
     */
    public enum ValiDasDetector {
        OBVERSE,
        REVERSE,
        FACE,
        RECTANGLE,
        PASSPORT
    }

    /**
     * Frees all five stored detectors; the shared cache is reset on each of the five calls.
     */
    public void initiateDetectors() {
        deleteDetectors(ValiDasDetector.OBVERSE);
        deleteDetectors(ValiDasDetector.REVERSE);
        deleteDetectors(ValiDasDetector.FACE);
        deleteDetectors(ValiDasDetector.RECTANGLE);
        deleteDetectors(ValiDasDetector.PASSPORT);
    }

    @Override
    public void templateDistance(ValiDasConstants.TemplateProximity analysisResult) {
        mDelegate.templateDistance(analysisResult);
    }

    /**************************************************** Private classes. ****************************************************/

    /**
     * Holder of the single instance of the library.
     */
    public static class InstanceHolder {
        /**
         * Initialized once when InstanceHolder is first loaded; class initialization in the JVM is
         * thread-safe, so getInstance never sees two instances.
         */
        public static final ValiDas mInstance = new ValiDas();
    }
}
