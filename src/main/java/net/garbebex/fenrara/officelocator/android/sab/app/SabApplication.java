package net.garbebex.fenrara.officelocator.android.sab.app;

import android.app.Application;

import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;

/**
 * The app's Application: it lets the navigation follow the activity on screen.
 */
public class SabApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BSMNavigationUtils.register(this);
    }
}
