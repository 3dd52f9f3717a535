package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Frame counting shared by the document detectors: detections, far and close counts, the frames
 * needed for a capture, and the mapping of a detection from the frame to the screen.
 */
public abstract class ValiDasDocumentDetectorBase {
    protected IValiDasDocGenericDetector mDelegate;
    protected int mNumberDetections = 0;
    protected int mNecessaryDetectionsToCapture = 10;
    protected int mNumberFar = 0;
    protected int mNumberClose = 0;
    protected List<String> mDocumentsIDs = new ArrayList<>();
    protected Rect mReferenceRect;

    public interface IValiDasDocGenericDetector {
        void documentDetected(ValiDasConstants.AnalysisType analysis);

        void documentDetectionProgressPercentage(int progress);

        void templateDistance(ValiDasConstants.TemplateProximity analysisResult);

        void indexForDocument(String document);
    }

    public ValiDasDocumentDetectorBase(IValiDasDocGenericDetector delegate) {
        mDelegate = delegate;
    }

    public abstract int calculateProgress();

    public abstract void checkFinalElement(Rect el, int width, int height);

    public abstract void computePercentageAndNotify();

    public abstract Rect searchDocumentWithAnalysis(List<String> docID, byte[] image, Map<String, ValiDasDocumentDetectorBaseConfig> analysisMap,
                                                    int width, int height, int orientation, boolean screenOn, boolean videoRecording);

    protected void addOne() {
        mNumberDetections++;
    }

    protected void subtractOne() {
        if (mNumberDetections > 0) {
            mNumberDetections--;
        }
    }

    protected void addOneFar() {
        mNumberFar++;
    }

    protected void subtractOneFar() {
        if (mNumberFar > 0) {
            mNumberFar--;
        }
    }

    protected void addOneClose() {
        mNumberClose++;
    }

    protected void subtractOneClose() {
        if (mNumberClose > 0) {
            mNumberClose--;
        }
    }

    /**
     * Frames that the given seconds take at the given frame rate.
     */
    protected int calculateNecessaryFrames(double seconds, double fps) {
        return (int) Math.round(seconds * fps);
    }

    /**
     * The largest detection, scaled from the camera frame (width x height) to the corrected window
     * size, long side to long side, as the reference rectangle is laid out.
     */
    protected Rect getBestDetectionWithRespectToDeviceScreen(List<Rect> detections, int width, int height) {
        Rect best = null;
        for (Rect rect : detections) {
            if (best == null || rect.width() * rect.height() > best.width() * best.height()) {
                best = rect;
            }
        }
        if (best == null) {
            return null;
        }
        Point size = StaticContext.getCorrectedWindowSize(width, height);
        double factorX = (double) size.y / width;
        double factorY = (double) size.x / height;
        return new Rect((int) (best.left * factorX), (int) (best.top * factorY), (int) (best.right * factorX), (int) (best.bottom * factorY));
    }

    public void free() {
        mDelegate = null;
        mDocumentsIDs.clear();
    }
}
