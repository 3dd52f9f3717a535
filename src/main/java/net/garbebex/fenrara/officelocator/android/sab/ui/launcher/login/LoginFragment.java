package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.login;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for the login screen of the larger app that this source doesn't hold: it shows nothing. */
public class LoginFragment extends BaseFragment {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
}
