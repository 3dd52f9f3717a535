package net.garbebex.fenrara.officelocator.android.sab.navigation;

import android.app.Activity;

/**
 * Work to do with an activity once it is on screen.
 */
public interface ActivityRunnable {
    void runWithActivity(Activity activity);
}
