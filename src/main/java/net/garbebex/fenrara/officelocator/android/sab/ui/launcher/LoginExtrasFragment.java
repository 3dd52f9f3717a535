package net.garbebex.fenrara.officelocator.android.sab.ui.launcher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Keeps the extras that came with the login (a notification's) while the login is on screen; it shows nothing
 * and goes once the login is done.
 */
public class LoginExtrasFragment extends Fragment {

    private Bundle extras;
    private boolean vtpcNotification;

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setVtpcNotification(boolean vtpcNotification) {
        this.vtpcNotification = vtpcNotification;
    }

    public void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
