package net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for the offline VTPC screen of the larger app that this source doesn't hold: it shows nothing. */
public class VTPCOfflineFragment extends BaseFragment {

    public static VTPCOfflineFragment newInstance() {
        return new VTPCOfflineFragment();
    }
}
