package net.garbebex.fenrara.officelocator.android.sab.ui.customer.changepin;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for an operative's screen of the larger app that this source doesn't hold: it shows nothing. */
public class ChangePinFragment extends BaseFragment {
}
