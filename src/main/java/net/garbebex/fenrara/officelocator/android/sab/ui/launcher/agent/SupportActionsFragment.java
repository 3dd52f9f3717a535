package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.agent;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for the support actions screen of the larger app that this source doesn't hold: it shows nothing. */
public class SupportActionsFragment extends BaseFragment {

    public static SupportActionsFragment newInstance() {
        return new SupportActionsFragment();
    }
}
