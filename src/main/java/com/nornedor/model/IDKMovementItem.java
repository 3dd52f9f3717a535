/*
 * A plain holder for a row with a title on the left and right, two subtitle lines in each of three
 * positions (left, right, center) and an int image value. Each field is read and written through
 * its own getter and setter, with no checks.
 */
package com.nornedor.model;

public class IDKMovementItem {

    /**
     * Every text field starts as an empty string, so its getter returns non-null until a setter is
     * passed null.
     */
    private String mTitleLeft = "";
    private String mTitleRight = "";
    private String mSubtitleLeft1 = "";
    private String mSubtitleLeft2 = "";
    private String mSubtitleRight1 = "";
    private String mSubtitleRight2 = "";
    private String mSubtitleCenter1 = "";
    private String mSubtitleCenter2 = "";

    /**
     * Stays 0 until setImage is called; the class gives the value no meaning of its own.
     */
    private int mImage = 0;

    /**
     * Leaves every field at its declared default.
     */
    public IDKMovementItem() {
    }

    public String getTitleLeft() {
        return mTitleLeft;
    }

    public void setTitleLeft(String mTitleLeft) {
        this.mTitleLeft = mTitleLeft;
    }

    public String getSubtitleLeft1() {
        return mSubtitleLeft1;
    }

    public void setSubtitleLeft1(String mSubtitleLeft1) {
        this.mSubtitleLeft1 = mSubtitleLeft1;
    }

    public String getSubtitleLeft2() {
        return mSubtitleLeft2;
    }

    public void setSubtitleLeft2(String mSubtitleLeft2) {
        this.mSubtitleLeft2 = mSubtitleLeft2;
    }

    public String getSubtitleRight1() {
        return mSubtitleRight1;
    }

    public void setSubtitleRight1(String mSubtitleRight1) {
        this.mSubtitleRight1 = mSubtitleRight1;
    }

    public String getSubtitleRight2() {
        return mSubtitleRight2;
    }

    public void setSubtitleRight2(String mSubtitleRight2) {
        this.mSubtitleRight2 = mSubtitleRight2;
    }

    public String getTitleRight() {
        return mTitleRight;
    }

    public void setTitleRight(String mTitleRight) {
        this.mTitleRight = mTitleRight;
    }

    public int getImage() {
        return mImage;
    }

    public void setImage(int mImage) {
        this.mImage = mImage;
    }

    public String getSubtitleCenter1() {
        return mSubtitleCenter1;
    }

    public void setSubtitleCenter1(String mSubtitleCenter1) {
        this.mSubtitleCenter1 = mSubtitleCenter1;
    }

    public String getSubtitleCenter2() {
        return mSubtitleCenter2;
    }

    public void setSubtitleCenter2(String mSubtitleCenter2) {
        this.mSubtitleCenter2 = mSubtitleCenter2;
    }
}
