/*
 * Stand-in for the icon-font library (com.bancsabadell.iconfont), which no registry serves: a view
 * that shows one glyph of a font as its text. Only what the app uses: the view type.
 */
package com.bancsabadell.iconfont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontIconView extends TextView {

    public FontIconView(Context context) {
        super(context);
    }

    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
