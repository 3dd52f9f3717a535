/*
 * A TextView whose text colour, typeface and size in sp come from a BSMStyle selected by the
 * integer at index 3 of the BSMComponent styleable, defaulting to P1's id. The style is resolved
 * once at construction and applied by loadData.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMStyle;

public class BSMTextView extends TextView {
    private static final int DEFAULT_TEXT_TYPE = BSMStyle.P1.getId();

    private BSMStyle mStyle;

    public BSMTextView(Context context) {
        super(context);
        init(null);
    }

    public BSMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BSMTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    //********************************************************************************************************************************
    //* INIT
    //********************************************************************************************************************************

    private void init(AttributeSet attrs) {
        // Reads the theme-resolved attributes; with the null AttributeSet that the one-argument
        // constructor passes, only theme values or the default can apply. recycle runs in finally,
        // so the array is released even if getStyle throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BSMComponent, 0, 0);

        try {
            mStyle = BSMStyle.getStyle(a.getInteger(3, DEFAULT_TEXT_TYPE));
        } finally {
            a.recycle();
        }
        loadData();
    }

    //********************************************************************************************************************************
    //* LOAD DATA
    //********************************************************************************************************************************

    private void loadData() {
        // COMPLEX_UNIT_SP makes the style's size scale with the user's font-size setting, so a
        // size of 16 shows as 16sp, not 16px.
        this.setTextColor(mStyle.getColor());
        this.setTypeface(mStyle.getFont());
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.getTextSize());
    }
}
