package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Looks for documents that have a cascade of their own, and counts the frames in which one is
 * found until a capture.
 */
public class ValiDasDocumentDetectorIntelligent extends ValiDasDocumentDetectorBase {
    private static final int NECESSARY_DETECTIONS_TO_CAPTURE = 10;

    public enum DetectionMode {
        MODE_XML
    }

    public ValiDasDocumentDetectorIntelligent(IValiDasDocGenericDetector delegate) {
        super(delegate);
        mNecessaryDetectionsToCapture = NECESSARY_DETECTIONS_TO_CAPTURE;
    }

    public List<Rect> searchDocument(Object image, ValiDasDocumentDetectorBaseConfig config, int width, int height, int rotation,
                                     double scale, DetectionMode mode) {
        if (config == null || config.getCascadePath() == null) {
            return new ArrayList<>();
        }
        CascadeConfig cascade = new CascadeConfig();
        cascade.setCascadePath(config.getCascadePath());
        cascade.setScale(scale);
        cascade.setNeighbours(config.getNeighbours());
        cascade.setMinSizeHeight(config.getMinSizeDivisorHeight() > 0 ? (int) (height / config.getMinSizeDivisorHeight()) : 0);
        cascade.setMinSizeWidth(config.getMinSizeDivisorWidth() > 0 ? (int) (width / config.getMinSizeDivisorWidth()) : 0);
        cascade.setMaxSizeHeight(height);
        cascade.setMaxSizeWidth(width);
        DNObjectDetectorXML detector = new DNObjectDetectorXML(cascade);
        List<Rect> found = detector.findObjects(image, width, height, rotation, scale, false);
        detector.finish();
        return found;
    }

    public Rect searchDocumentInVideo(Object image, ValiDasDocumentDetectorBaseConfig config, int width, int height, int rotation) {
        List<Rect> found = searchDocument(image, config, width, height, rotation, config == null ? 1d : config.getScale(), DetectionMode.MODE_XML);
        return found.isEmpty() ? null : getBestDetectionWithRespectToDeviceScreen(found, width, height);
    }

    @Override
    public int calculateProgress() {
        return (int) ((double) mNumberDetections * 100 / mNecessaryDetectionsToCapture);
    }

    @Override
    public void checkFinalElement(Rect el, int width, int height) {
        if (el != null) {
            addOne();
        } else {
            subtractOne();
        }
    }

    @Override
    public void computePercentageAndNotify() {
        mDelegate.documentDetectionProgressPercentage(calculateProgress());
        if (mNumberDetections >= mNecessaryDetectionsToCapture) {
            mNumberDetections = 0;
            IValiDasDocGenericDetector delegate = mDelegate;
            delegate.indexForDocument(mDocumentsIDs.get(0));
            delegate.documentDetected(ValiDasConstants.AnalysisType.OBVERSE_WITHOUT_FLASH);
        }
    }

    @Override
    public Rect searchDocumentWithAnalysis(List<String> docID, byte[] image, Map<String, ValiDasDocumentDetectorBaseConfig> analysisMap,
                                           int width, int height, int orientation, boolean screenOn, boolean videoRecording) {
        Rect found = null;
        String foundID = docID.get(0);
        for (String id : docID) {
            ValiDasDocumentDetectorBaseConfig config = analysisMap.get(id);
            List<Rect> rects = searchDocument(image, config, width, height, orientation, config == null ? 1d : config.getScale(), DetectionMode.MODE_XML);
            if (!rects.isEmpty()) {
                found = getBestDetectionWithRespectToDeviceScreen(rects, width, height);
                foundID = id;
                break;
            }
        }
        if (screenOn) {
            mDocumentsIDs.clear();
            mDocumentsIDs.addAll(Collections.singletonList(foundID));
            checkFinalElement(found, width, height);
            computePercentageAndNotify();
        }
        return found;
    }
}
