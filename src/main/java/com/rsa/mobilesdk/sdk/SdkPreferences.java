package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The collector's stored values: the hardware id it made for this install (from Android 10 the device's
 * own ids are not readable) and the application's key.
 */
public final class SdkPreferences {

    private static final String FILE = "rsa_sdk_preferences";
    private static final String HARDWARE_ID = "hardwareId";
    private static final String APPLICATION_KEY = "applicationKey";

    private SdkPreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The install's hardware id, made the first time it is asked for. */
    public static String getHardwareId(Context context) {
        String id = preferences(context).getString(HARDWARE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences(context).edit().putString(HARDWARE_ID, id).apply();
        }
        return id;
    }

    public static String getApplicationKey(Context context) {
        return preferences(context).getString(APPLICATION_KEY, "");
    }

    public static void setApplicationKey(Context context, String key) {
        preferences(context).edit().putString(APPLICATION_KEY, key).apply();
    }
}
