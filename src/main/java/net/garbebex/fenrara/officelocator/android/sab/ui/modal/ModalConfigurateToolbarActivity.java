package net.garbebex.fenrara.officelocator.android.sab.ui.modal;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;

/**
 * The activity that shows an operation as a modal over the app: it runs the operative it is handed, as the
 * customer area does.
 */
public class ModalConfigurateToolbarActivity extends CustomerActivity {
}
