package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bancsabadell.iconfont.FontIconDrawable;

/**
 * The app's icons as drawables: an icon-font XML resource becomes a font-icon drawable.
 */
public final class DrawableResManager {

    private DrawableResManager() {
    }

    public static Drawable getDrawableByType(Context context, int xmlResource) {
        return FontIconDrawable.inflate(context, xmlResource);
    }
}
