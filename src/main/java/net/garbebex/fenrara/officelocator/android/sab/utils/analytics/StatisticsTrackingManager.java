package net.garbebex.fenrara.officelocator.android.sab.utils.analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app's analytics (a tracking service, not rebuilt): the screens it is told of are logged.
 */
public final class StatisticsTrackingManager {

    private static final String TAG = "StatisticsTracking";

    private StatisticsTrackingManager() {
    }

    public static void trackScreen(Activity activity, String screenName) {
        Log.d(TAG, screenName);
    }
}
