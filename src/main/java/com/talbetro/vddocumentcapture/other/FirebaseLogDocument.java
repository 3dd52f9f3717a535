package com.talbetro.vddocumentcapture.other;

import android.util.Log;

/**
 * Log of the capture's events. Sending them to a remote analytics service is not part of this
 * build; they go to the device log.
 */
public class FirebaseLogDocument {
    public static void i(String event, String message) {
        Log.i(event, message);
    }
}
