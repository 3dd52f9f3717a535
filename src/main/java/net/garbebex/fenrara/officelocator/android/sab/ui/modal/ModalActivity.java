package net.garbebex.fenrara.officelocator.android.sab.ui.modal;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;

/**
 * An activity shown as a modal over the app, running the operative it is handed; dismissing it closes it.
 */
public class ModalActivity extends CustomerActivity {

    public void dismiss() {
        finish();
    }
}
