package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int pixelsFromDP(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
