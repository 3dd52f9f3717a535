package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornedor.api.client.model.ParamsModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;

/**
 * Takes the user to the login screen. An action that needs a logged user leaves its params with the login
 * (the login callback): after the login, LauncherNavigationUtils.onLogin then goes straight to the customer area.
 */
public final class LoginFragmentDelegate {

    private static ParamsModel loginCallback;

    private LoginFragmentDelegate() {
    }

    public static ParamsModel getLoginCallback() {
        return loginCallback;
    }

    public static void setLoginCallback(ParamsModel paramsModel) {
        loginCallback = paramsModel;
    }

    public static void navigateToLogin(FragmentActivity fragmentActivity, Fragment fragment) {
        NavigationUtils.navigateToFragment(fragmentActivity, fragment, BaseActivity.VIEW_FRAME, true);
    }
}
