package net.garbebex.fenrara.officelocator.android.sab.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.controller.Step;
import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

/**
 * The parts of an operative that differ between the app's build variants. The customer area's home is not
 * in this source, so going back to home closes the operative's activity; the variants' own NFC sign-up
 * steps are not in this source either, so that operative carries its model alone.
 */
public class FlavorOperativesHelper {

    public void setDefaultBackToHome(OperativeController operativeController) {
        operativeController.backToHomeStep(new CloseStep());
    }

    public void setCardNfcSignupUnsubscribeSteps(OperativeBaseModel operativeModel, OperativeController operativeController) {
        operativeController.model(operativeModel);
    }

    /** Goes back to home by closing the activity. */
    static class CloseStep extends Step {
        @Override
        public void navigate(FragmentActivity activity, int sessionKey, Bundle data, boolean firstTime) {
            activity.finish();
        }
    }
}
