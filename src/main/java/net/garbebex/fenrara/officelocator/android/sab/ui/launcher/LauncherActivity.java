package net.garbebex.fenrara.officelocator.android.sab.ui.launcher;

import android.os.Bundle;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;

/**
 * The app's launcher: its frame shows the home screen and the launcher's other screens.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            LauncherNavigationUtils.startNavigation(this, getIntent().getExtras());
        }
    }
}
