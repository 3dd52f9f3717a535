package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.LauncherNavigationUtils;

/**
 * The launcher's home screen: a button for each of the launcher's ways in.
 */
public class HomeFragment extends BaseFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.launcher_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        view.findViewById(R.id.home_operate).setOnClickListener(v -> LauncherNavigationUtils.onOperateButtonPressed(activity));
        view.findViewById(R.id.home_agent).setOnClickListener(v -> LauncherNavigationUtils.onAgentButtonPressed(activity));
        view.findViewById(R.id.home_new_customer).setOnClickListener(v -> LauncherNavigationUtils.onNewCustomerButtonPressed(activity, false));
        view.findViewById(R.id.home_vtpc_offline).setOnClickListener(v -> LauncherNavigationUtils.onVTPCOfflineButtonPressed(activity));
        view.findViewById(R.id.home_messaging).setOnClickListener(v -> LauncherNavigationUtils.onMessagingButtonPressed(activity));
        view.findViewById(R.id.home_atm).setOnClickListener(v -> LauncherNavigationUtils.onATMButtonPressed(activity));
        view.findViewById(R.id.home_support).setOnClickListener(v -> LauncherNavigationUtils.onSupportButtonPressed(activity));
        view.findViewById(R.id.home_office_locator).setOnClickListener(v -> LauncherNavigationUtils.restoreOfficeLocator(activity));
    }
}
