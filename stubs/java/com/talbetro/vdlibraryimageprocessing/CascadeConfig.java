// Stand-in for the settings of the document SDK's cascade object detector (its vision core, not served), called members only.
package com.talbetro.vdlibraryimageprocessing;

public class CascadeConfig {
    private String mCascadePath;
    private double mScale;
    private int mNeighbours;
    private int mMinSizeHeight;
    private int mMinSizeWidth;
    private int mMaxSizeHeight;
    private int mMaxSizeWidth;
    private double mXTransformationFactor;
    private double mYTransformationFactor;
    private double mWidthTransformationFactor = 1d;
    private double mHeightTranformationFactor = 1d;

    public void setCascadePath(String cascadePath) { mCascadePath = cascadePath; }
    public void setScale(double scale) { mScale = scale; }
    public void setNeighbours(int neighbours) { mNeighbours = neighbours; }
    public void setMinSizeHeight(int minSizeHeight) { mMinSizeHeight = minSizeHeight; }
    public void setMinSizeWidth(int minSizeWidth) { mMinSizeWidth = minSizeWidth; }
    public void setMaxSizeHeight(int maxSizeHeight) { mMaxSizeHeight = maxSizeHeight; }
    public void setMaxSizeWidth(int maxSizeWidth) { mMaxSizeWidth = maxSizeWidth; }
    public void setXTransformationFactor(double factor) { mXTransformationFactor = factor; }
    public void setYTransformationFactor(double factor) { mYTransformationFactor = factor; }
    public void setWidthTransformationFactor(double factor) { mWidthTransformationFactor = factor; }
    public void setHeightTranformationFactor(double factor) { mHeightTranformationFactor = factor; }

    public String getCascadePath() { return mCascadePath; }
    public double getScale() { return mScale; }
    public int getNeighbours() { return mNeighbours; }
    public int getMinSizeHeight() { return mMinSizeHeight; }
    public int getMinSizeWidth() { return mMinSizeWidth; }
    public int getMaxSizeHeight() { return mMaxSizeHeight; }
    public int getMaxSizeWidth() { return mMaxSizeWidth; }
}
