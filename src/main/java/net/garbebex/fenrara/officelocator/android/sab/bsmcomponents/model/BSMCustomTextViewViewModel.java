package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

/**
 * A text row: its text, colour resource and, when set, text size dimension resource.
 */
public class BSMCustomTextViewViewModel {

    private final String mText;
    private int mTextColor;
    private int mTextSize;

    public BSMCustomTextViewViewModel(String text, int textColor) {
        mText = text;
        mTextColor = textColor;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    /** The text size dimension resource, 0 for the default size. */
    public int getTextSize() {
        return mTextSize;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }
}
