package com.nornedor.lib;

import android.util.Log;

/**
 * Debug logging shared by the lib classes.
 */
public final class CommonUtils {

    private static final String TAG = "IDK";

    private CommonUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
