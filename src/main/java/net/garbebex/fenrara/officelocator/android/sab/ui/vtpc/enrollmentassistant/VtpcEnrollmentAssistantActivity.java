package net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;

/** Stands for the VTPC enrollment assistant of the larger app that this source doesn't hold: it shows nothing. */
public class VtpcEnrollmentAssistantActivity extends BaseActivity {
}
