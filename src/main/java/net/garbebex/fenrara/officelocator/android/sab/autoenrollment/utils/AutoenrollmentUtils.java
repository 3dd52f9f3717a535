package net.garbebex.fenrara.officelocator.android.sab.autoenrollment.utils;

import android.content.Context;

/** Stands for the autoenrollment helpers of the larger app that this source doesn't hold: no autoenrollment is needed. */
public final class AutoenrollmentUtils {

    private AutoenrollmentUtils() {
    }

    public static boolean isAutoenrollmentNeeded(Context context) {
        return false;
    }

    public static Object generateAutoenrollmentForm(Context context) {
        return null;
    }
}
