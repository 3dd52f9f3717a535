package net.garbebex.fenrara.officelocator.android.sab.ui.modal;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;

/** Stands for the modal activity of the larger app that this source doesn't hold: it shows what is put in its frame. */
public class ModalConfigurateToolbarActivity extends BaseActivity {
}
