package net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.tpctovtpc;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for an operative's screen of the larger app that this source doesn't hold: it shows nothing. */
public class TpcToVtpc1Fragment extends BaseFragment {
}
