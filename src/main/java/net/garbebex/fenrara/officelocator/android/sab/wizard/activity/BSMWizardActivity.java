package net.garbebex.fenrara.officelocator.android.sab.wizard.activity;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;

/** Stands for the wizard activity of the larger app that this source doesn't hold: it shows nothing. */
public class BSMWizardActivity extends BaseActivity {
}
