package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * What kind of device the app runs on: a tablet is a screen of 600 dp or more on its short side.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTabletLandscape(Activity activity) {
        return isTablet() && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
