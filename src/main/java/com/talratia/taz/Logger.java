package com.talratia.taz;

import android.util.Log;

import com.talratia.taz.text.Strings;

/**
 * The device-risk helpers' log.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(Strings.tag_taz.get(), String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(Strings.tag_taz.get(), String.valueOf(message));
    }
}
