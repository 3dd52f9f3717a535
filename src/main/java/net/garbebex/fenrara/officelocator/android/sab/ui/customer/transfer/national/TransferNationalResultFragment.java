package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for an operative's screen of the larger app that this source doesn't hold: it shows nothing. */
public class TransferNationalResultFragment extends BaseFragment {
}
