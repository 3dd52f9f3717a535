package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Bitmap;

/**
 * Detector settings of one document face, filled by ValiDasDocumentsDB from the client JSON. A
 * document is searched intelligently (cascade or template) when it has a cascade or a template;
 * otherwise the rectangle detector looks for it.
 */
public class ValiDasDocumentDetectorBaseConfig {
    private String mCascadePath;
    private int mNeighbours;
    private double mScale = 1.1d;
    private double mMinSizeDivisorHeight;
    private double mMinSizeDivisorWidth;
    private Bitmap mTemplateImage;
    private double mMinScore;
    private int mRangePyr;
    private double mPyrFactor;
    private int mGray;
    private double mFactorROI;
    private double mMinFactorImgTempl;
    private int mThArea;
    private int mPrevMargin;
    private double mXTransformationFactor;
    private double mXTransformationFactorPyramid;
    private double mYTransformationFactor;
    private double mYTransformationFactorPyramid;
    private double mWidthTransformationFactor = 1d;
    private double mWidthTransformationFactorPyramid = 1d;
    private double mHeightTranformationFactor = 1d;
    private double mHeightTranformationFactorPyramid = 1d;

    public boolean isIntelligent() {
        return mCascadePath != null || mTemplateImage != null;
    }

    public String getCascadePath() {
        return mCascadePath;
    }

    public int getNeighbours() {
        return mNeighbours;
    }

    public double getScale() {
        return mScale;
    }

    public double getMinSizeDivisorHeight() {
        return mMinSizeDivisorHeight;
    }

    public double getMinSizeDivisorWidth() {
        return mMinSizeDivisorWidth;
    }

    public void setCascadePath(String cascadePath) {
        mCascadePath = cascadePath;
    }

    public void setNeighbours(int neighbours) {
        mNeighbours = neighbours;
    }

    public void setScale(double scale) {
        mScale = scale;
    }

    public void setMinSizeDivisorHeight(double minSizeDivisorHeight) {
        mMinSizeDivisorHeight = minSizeDivisorHeight;
    }

    public void setMinSizeDivisorWidth(double minSizeDivisorWidth) {
        mMinSizeDivisorWidth = minSizeDivisorWidth;
    }

    public void setTemplateImage(Bitmap templateImage) {
        mTemplateImage = templateImage;
    }

    public void setMinScore(double minScore) {
        mMinScore = minScore;
    }

    public void setRangePyr(int rangePyr) {
        mRangePyr = rangePyr;
    }

    public void setPyrFactor(double pyrFactor) {
        mPyrFactor = pyrFactor;
    }

    public void setGray(int gray) {
        mGray = gray;
    }

    public void setFactorROI(double factorROI) {
        mFactorROI = factorROI;
    }

    public void setMinFactorImgTempl(double minFactorImgTempl) {
        mMinFactorImgTempl = minFactorImgTempl;
    }

    public void setThArea(int thArea) {
        mThArea = thArea;
    }

    public void setPrevMargin(int prevMargin) {
        mPrevMargin = prevMargin;
    }

    public void setXTransformationFactor(double factor) {
        mXTransformationFactor = factor;
    }

    public void setXTransformationFactorPyramid(double factor) {
        mXTransformationFactorPyramid = factor;
    }

    public void setYTransformationFactor(double factor) {
        mYTransformationFactor = factor;
    }

    public void setYTransformationFactorPyramid(double factor) {
        mYTransformationFactorPyramid = factor;
    }

    public void setWidthTransformationFactor(double factor) {
        mWidthTransformationFactor = factor;
    }

    public void setWidthTransformationFactorPyramid(double factor) {
        mWidthTransformationFactorPyramid = factor;
    }

    public void setHeightTranformationFactor(double factor) {
        mHeightTranformationFactor = factor;
    }

    public void setHeightTranformationFactorPyramid(double factor) {
        mHeightTranformationFactorPyramid = factor;
    }
}
