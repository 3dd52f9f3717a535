package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The text styles of the BSM components: colour, typeface and size in sp, chosen by the id that
 * the bsm_text_type attribute holds.
 */
public enum BSMStyle {
    P1(1, Color.parseColor("#212121"), Typeface.DEFAULT, 14);

    private final int mId;
    private final int mColor;
    private final Typeface mFont;
    private final int mTextSize;

    BSMStyle(int id, int color, Typeface font, int textSize) {
        mId = id;
        mColor = color;
        mFont = font;
        mTextSize = textSize;
    }

    /** The style with the given id, P1 for an unknown one. */
    public static BSMStyle getStyle(int id) {
        for (BSMStyle style : values()) {
            if (style.mId == id) {
                return style;
            }
        }
        return P1;
    }

    public int getId() {
        return mId;
    }

    public int getColor() {
        return mColor;
    }

    public Typeface getFont() {
        return mFont;
    }

    public int getTextSize() {
        return mTextSize;
    }
}
