package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The rectangle detector held to the passport page as its reference document.
 */
public class ValiDasDocumentDetectorPassport extends ValiDasDocumentDetectorRectangles {
    private static final String PASSPORT_ID = "Passport";

    public ValiDasDocumentDetectorPassport(IValiDasDocGenericDetector delegate) {
        super(delegate);
    }

    public List<Rect> searchPassport(byte[] image, int width, int height, int rotation) {
        List<Rect> rects = new ArrayList<>();
        rects.add(searchRectangle(image, width, height, rotation));
        return rects;
    }

    @Override
    public Rect searchDocumentWithAnalysis(List<String> docID, byte[] image, Map<String, ValiDasDocumentDetectorBaseConfig> analysisMap,
                                           int width, int height, int orientation, boolean screenOn, boolean videoRecording) {
        return super.searchDocumentWithAnalysis(Collections.singletonList(PASSPORT_ID), image, analysisMap, width, height, orientation,
                screenOn, videoRecording);
    }
}
