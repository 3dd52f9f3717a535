package net.garbebex.fenrara.officelocator.android.sab.app;

import android.app.Application;

import com.talratia.taz.util.AppContext;

import app.integrity.AppContextHolder;

import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;

/**
 * The app's Application: it hands its context to the translator (AppContextHolder) and to the device-risk
 * helpers (AppContext), and lets the navigation follow the activity on screen.
 */
public class SabApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.appContext = this;
        BSMNavigationUtils.register(this);
        AppContext.init(this);
    }
}
