package com.rsa.mobilesdk.sdk;

/**
 * Values the device-data collector writes in place of a reading.
 */
public final class MobileAPI {

    /** The app lacks the permission that the reading needs. */
    public static final String RESULT_NO_PERMISSIONS = "-1";

    private MobileAPI() {
    }
}
