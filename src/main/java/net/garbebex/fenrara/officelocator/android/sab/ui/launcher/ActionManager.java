package net.garbebex.fenrara.officelocator.android.sab.ui.launcher;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.nornedor.api.client.model.ParamsModel;

import net.garbebex.fenrara.officelocator.android.sab.app.Session;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.login.LoginFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.login.LoginFragmentDelegate;
import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;

/**
 * Runs an action that opens an operation: the customer area opens it with its params; an operation that
 * needs a logged user goes through the login first, which keeps the params.
 */
public final class ActionManager {

    private static final String EXTRA_PARAMS = "params";

    private ActionManager() {
    }

    public static void doActionOpenOp(FragmentActivity fragmentActivity, ParamsModel paramsModel) {
        if (paramsModel.isRequiredLogin() && !Session.getInstance().getUserManager().isLogged()) {
            LoginFragmentDelegate.setLoginCallback(paramsModel);
            LoginFragmentDelegate.navigateToLogin(fragmentActivity, LoginFragment.newInstance());
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_PARAMS, paramsModel);
        NavigationUtils.navigateToActivityWithExtrasClearTop(fragmentActivity, CustomerActivity.class, extras);
    }
}
