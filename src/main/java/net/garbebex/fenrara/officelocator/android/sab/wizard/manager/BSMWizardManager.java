package net.garbebex.fenrara.officelocator.android.sab.wizard.manager;

import androidx.fragment.app.FragmentActivity;

import net.garbebex.fenrara.officelocator.android.sab.wizard.callback.BSMOnWizardFinished;

/** Stands for the wizard manager of the larger app that this source doesn't hold: it shows no wizard. */
public final class BSMWizardManager {

    private BSMWizardManager() {
    }

    public static void invokeWizard(FragmentActivity activity, Object wizard, boolean fromBottom, Object onWizardStarted,
                                    BSMOnWizardFinished onWizardFinished) {
    }
}
