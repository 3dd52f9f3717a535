package net.garbebex.fenrara.officelocator.android.sab.app;

import android.app.Application;

/**
 * The app's Application, as its callers cast it; they use only what Application itself offers.
 */
public class SabApplication extends Application {
}
