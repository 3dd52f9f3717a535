package com.talratia.tas;

import android.content.Context;

/**
 * Stand-in for the risk SDK's entry point (the anti-fraud SDK, a service that scores devices for the bank,
 * is not served): initialising it without a client key fails, and with one it reports the SDK as not
 * present.
 */
public final class atas {

    /** The SDK could not start. */
    public static final int TAS_ERROR_NOT_AVAILABLE = -1;

    private atas() {
    }

    public static int TasInitialize(Context application, TAS_CLIENT_INFO clientInfo, int options) {
        return TAS_ERROR_NOT_AVAILABLE;
    }
}
