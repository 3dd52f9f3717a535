package net.garbebex.fenrara.officelocator.android.sab.ui.customer.thirdParty.add;

import net.garbebex.fenrara.officelocator.android.sab.add.detail.BSMAddDetailSecondKeyFragment;

/** The ADD operative's second-key step: the ADD detail's second-key screen. */
public class BSMADDSecondKeyFragment extends BSMAddDetailSecondKeyFragment {
}
