package net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.vtpc2tovtpc1;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for an operative's screen of the larger app that this source doesn't hold: it shows nothing. */
public class Vtpc2ToVtpc1Fragment extends BaseFragment {
}
