package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a device by the build's fingerprint, model and product.
 */
public class EmulatorDetection {

    public EmulatorDetection(Context context) {
    }

    /** 1 on an emulator, 0 on a device. */
    public int isEmulator() {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
        return emulator ? 1 : 0;
    }
}
