package net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.ui;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** Stands for the advance appointment's data screen of the larger app that this source doesn't hold: it shows nothing. */
public class AdvanceAppointmentDataFragment extends BaseFragment {
}
