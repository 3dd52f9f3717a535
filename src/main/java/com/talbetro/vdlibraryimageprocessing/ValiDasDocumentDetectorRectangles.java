/*
 * Detects a rectangular document in camera frames and decides when it has been held in place long
 * enough to capture. searchDocumentWithAnalysis runs a rectangle detector that is created on first
 * use and maps the hit to screen coordinates. checkFinalElement then grades the hit against the
 * reference region of the first sorted document ID. The inherited centered, close and far counters
 * are turned by computePercentageAndNotify into progress, a distance hint and, once enough
 * centered frames add up, a document-detected callback.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ValiDasDocumentDetectorRectangles extends ValiDasDocumentDetectorBase {

    /**
     * Lower bound of the detection-to-reference size ratio; at or below it on both axes the
     * document counts as too far.
     */
    private static final double TO_FAR_SCALE_RECTANGLES = 0.8d;
    /**
     * Floor for the number of centered frames needed, used when the frame-rate based count comes
     * out smaller.
     */
    private static final int NECESARY_DETECTIONS_TO_CAPTURE = 10;
    private DNRectangleDetector mRectangleDetector = null;

    public ValiDasDocumentDetectorRectangles(IValiDasDocGenericDetector idgd) {
        super(idgd);
    }

    /**
     * CENTERED needs both size ratios within 0.8 to 1.15 and centre offsets under 8.5 % (x) and
     * 5.5 % (y) of the display height. E.g. reference 500x300 and detection 550x330 give ratios of
     * 1.1 and 1.1; on a 1000 px high display, centres 50 px and 30 px apart give 5 % and 3 %, so
     * CENTERED. Null yields NOT_FOUND. Ratios that disagree by axis, or that are in range but off
     * centre, yield ERROR.
     */
    private ValiDasConstants.TemplateProximity compareDetectionWithReferenceRect(Rect det_rect, int
            height_disp, Rect refRect) {

        if (det_rect == null) {
            return ValiDasConstants.TemplateProximity.NOT_FOUND;
        }

        int widthD = det_rect.width();
        int heightD = det_rect.height();
        int widthR = refRect.width();
        int heightR = refRect.height();
        double widthScale = (float) widthD / widthR;
        double heightScale = (float) heightD / heightR;

        if (widthScale <= 1.15d && heightScale <= 1.15d &&
                widthScale >= TO_FAR_SCALE_RECTANGLES && heightScale >= TO_FAR_SCALE_RECTANGLES) {

            float diffX = Math.abs(refRect.centerX() - det_rect.centerX()) / (float)height_disp * 100;
            float diffY = Math.abs(refRect.centerY() - det_rect.centerY()) / (float) height_disp * 100;
            if (diffX < 8.5d && diffY <5.5d) {
                return ValiDasConstants.TemplateProximity.CENTERED;
            }
        }
        // greater than 1.15d of scale is too close
        if (widthScale >= 1.15d && heightScale >= 1.15d) {
            return ValiDasConstants.TemplateProximity.EXTREMELY_CLOSE;
        }
        // smaller than 0.8d of scale is too far
        if (widthScale <= TO_FAR_SCALE_RECTANGLES && heightScale <= TO_FAR_SCALE_RECTANGLES) {
            return ValiDasConstants.TemplateProximity.EXTREMELY_FAR;
        }
        // we should only be here if width and height did not agree (if one is too large and other
        // too smaller) or we are within limits but center is too much off
        return ValiDasConstants.TemplateProximity.ERROR;
    }

    /**
     * Truncated share of the required count, e.g. 3 of 12 gives 25.
     */
    @Override
    public int calculateProgress() {
        return (int) ((double) mNumberDetections * 100 / mNecessaryDetectionsToCapture);
    }

    @Override
    public void checkFinalElement(Rect el, int width, int height) {
        Rect findRectInFrontDisplay;
        ValiDasConstants.TemplateProximity result;
        Point size = StaticContext.getCorrectedWindowSize(width, height);
        // The reference region comes from the first ID after the sort in
        // searchDocumentWithAnalysis, so the list must hold at least one ID.
        mReferenceRect = StaticContext.getReferenceImageRegion(mDocumentsIDs.get(0));
        findRectInFrontDisplay = el;
        result = compareDetectionWithReferenceRect(findRectInFrontDisplay, size.y,
                mReferenceRect);
        switch (result) {
            case CENTERED:
                subtractOneFar();
                subtractOneClose();
                addOne();
                break;
            case EXTREMELY_CLOSE:
                addOneClose();
                subtractOneFar();
                subtractOne();
                break;
            case EXTREMELY_FAR:
                addOneFar();
                subtractOne();
                subtractOneClose();
                break;
            // ERROR and NOT_FOUND decay both the far and close counters, clamped at zero, as well
            // as the detection count.
            default:
                mNumberFar--;
                mNumberClose--;
                if (mNumberFar < 0) {
                    mNumberFar = 0;
                }
                if (mNumberClose < 0) {
                    mNumberClose = 0;
                }
                subtractOne();
                break;
        }
    }

    @Override
    public void computePercentageAndNotify() {
        int percentage = calculateProgress();
        mDelegate.documentDetectionProgressPercentage(percentage);
        // Distance hints are sent only while progress is below 25 %. Far wins over close when both
        // exceed 20 % of the required count, e.g. more than 2 of 10.
        if (percentage < 25) {
            ValiDasConstants.TemplateProximity result =
                    ValiDasConstants.TemplateProximity.NOT_FOUND;
            if (mNumberFar > mNecessaryDetectionsToCapture * 0.2d) {
                result = ValiDasConstants.TemplateProximity.EXTREMELY_FAR;
            } else if (mNumberClose > mNecessaryDetectionsToCapture * 0.2d){
                result = ValiDasConstants.TemplateProximity.EXTREMELY_CLOSE;
            }
            mDelegate.templateDistance(result);
        }
        // Resetting lets the next capture start from zero; 100 is reported even if the percentage
        // just sent overshot it.
        if (mNumberDetections >= mNecessaryDetectionsToCapture) {
            mNumberDetections = 0;
            mDelegate.documentDetectionProgressPercentage(100);
            mDelegate.documentDetected(ValiDasConstants.AnalysisType.RECTANGLE_BOX_OBVERSE);
        }
    }

    /**
     * True only when the detection is CENTERED against the given rect, measured with the corrected
     * display height.
     */
    public boolean isThereDetectionInTheReferenceRect(Rect detection, int width, int height,
                                                      Rect refRect) {
        Point size = StaticContext.getCorrectedWindowSize(width, height);
        ValiDasConstants.TemplateProximity result = compareDetectionWithReferenceRect
                (detection, size.y, refRect);
        return result.equals(ValiDasConstants.TemplateProximity.CENTERED);
    }

    @Override
    public Rect searchDocumentWithAnalysis(List<String> docID, byte[] image, Map<String,
            ValiDasDocumentDetectorBaseConfig> analysisMap, int width, int height,
                                    int orientation, boolean screenOn, boolean videoRecording) {
        Rect findRectInFrontDisplay = null;
        mDocumentsIDs.clear();
        mDocumentsIDs.addAll(docID);
        // Sorting makes the reference region chosen in checkFinalElement independent of the
        // caller's order.
        Collections.sort(mDocumentsIDs);
        Rect findRect = searchRectangle(image, width, height, orientation);
        // With the screen off no counters change, and null is returned even when a rectangle was
        // found.
        if (screenOn) {
            FpsCalculator.measureFpsFiltered(ValiDasConstants.cameraType.BACK_CAMERA);
            mNecessaryDetectionsToCapture = calculateNecessaryFrames(4d,
                    FpsCalculator.getBackCameraFps());
            if(mNecessaryDetectionsToCapture < NECESARY_DETECTIONS_TO_CAPTURE) {
                mNecessaryDetectionsToCapture = NECESARY_DETECTIONS_TO_CAPTURE;
            }
            List<Rect> lista = new ArrayList<>();
            // A rectangle with zero width and height is treated like no detection, so
            // checkFinalElement gets null and grades it NOT_FOUND.
            if (findRect != null && (findRect.height() != 0 || findRect.width() != 0)) {
                lista.add(findRect);
                findRectInFrontDisplay = getBestDetectionWithRespectToDeviceScreen(lista, width,
                        height);
            }
            checkFinalElement(findRectInFrontDisplay, width, height);
            computePercentageAndNotify();
        }
        return findRectInFrontDisplay;
    }

    /**
     * One detector instance is created on first use and shared with searchRectangleInImageAndCut.
     */
    public Rect searchRectangle(byte[] image, int width, int height,
                                int orientation) {
        if (mRectangleDetector == null) {
            mRectangleDetector = new DNRectangleDetector();
        }
        return mRectangleDetector.findRectanglesInImage(image, width, height, orientation);
    }

    public List<byte[]> searchRectangleInImageAndCut(byte[] image, int width, int height,
                                int orientation, Rect boundaries) {
        if (mRectangleDetector == null) {
            mRectangleDetector = new DNRectangleDetector();
        }
        return mRectangleDetector.findDocumentAndCutInImage(image, width, height, orientation,
                boundaries);
    }
}
