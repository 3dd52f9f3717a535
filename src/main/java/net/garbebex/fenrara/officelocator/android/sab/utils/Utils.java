package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.content.Context;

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
}
