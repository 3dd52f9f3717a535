package net.garbebex.fenrara.officelocator.android.sab.utils.analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app's analytics (a tracking service, not rebuilt): the screens and events it is told of
 * are logged.
 */
public final class StatisticsTrackingManager {

    private static final String TAG = "StatisticsTracking";

    /** The kinds of events tracked. */
    public enum EventTypes {
        EVENT_TYPE_ACTIVITY
    }

    private StatisticsTrackingManager() {
    }

    public static void trackEvent(String tag, EventTypes type, String campaignId) {
        Log.d(TAG, type + " " + tag + " " + campaignId);
    }

    public static void trackScreen(Activity activity, String screenName) {
        Log.d(TAG, screenName);
    }
}
