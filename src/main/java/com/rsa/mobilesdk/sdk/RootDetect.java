package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;

/**
 * Checks whether the device is rooted: a su binary on the usual paths, a build signed with test keys, a
 * superuser app installed. The results (one per check) go to the callback, at once or from a thread.
 */
public class RootDetect {

    private static final String TAG = "RootDetect";
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"};
    private static final String SUPERUSER_APK = "/system/app/Superuser.apk";

    /** Receives the results of the checks. */
    public interface RootDetectCallback {
        void onRootDetect(Boolean[] result);
    }

    private final RootDetectCallback callback;
    private boolean logging;
    private boolean asynchronous;

    public RootDetect(Context context, boolean looperCreated, RootDetectCallback callback) {
        this.callback = callback;
    }

    public void setRootCheckLogging(boolean logging) {
        this.logging = logging;
    }

    public void setDetectRootAsynchronously(boolean asynchronous) {
        this.asynchronous = asynchronous;
    }

    public void getIsDeviceRooted() {
        if (asynchronous) {
            new Thread(() -> callback.onRootDetect(check()), TAG).start();
        } else {
            callback.onRootDetect(check());
        }
    }

    private Boolean[] check() {
        boolean suBinary = false;
        for (String path : SU_PATHS) {
            suBinary |= new File(path).exists();
        }
        boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");
        boolean superuserApp = new File(SUPERUSER_APK).exists();
        if (logging) {
            Log.d(TAG, "su " + suBinary + ", test-keys " + testKeys + ", superuser " + superuserApp);
        }
        return new Boolean[]{suBinary, testKeys, superuserApp};
    }
}
