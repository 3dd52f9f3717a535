package com.nornedor.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts common system intents.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Opens the dialer with the given number. */
    public static void doPhoneCall(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
