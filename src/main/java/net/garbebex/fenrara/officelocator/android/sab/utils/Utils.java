package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource lookups by id.
 */
public final class Utils {

    private Utils() {
    }

    public static float getDimens(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId);
    }

    public static int getColorByID(Context context, int colorId) {
        return context.getResources().getColor(colorId, context.getTheme());
    }

    public static Drawable getDrawbleByID(Context context, int drawableId) {
        return context.getResources().getDrawable(drawableId, context.getTheme());
    }

    public static int dpToPixels(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
