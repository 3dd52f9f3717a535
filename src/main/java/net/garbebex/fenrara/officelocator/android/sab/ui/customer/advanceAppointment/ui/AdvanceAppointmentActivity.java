/*
 * Runs a stepped appointment flow around an operation handed over through the wizard object store.
 * onCreate pulls that operation by the id in the launching intent and finishes at once if none
 * comes back; otherwise it shows the data fragment, with the intent extras as arguments, at the
 * operation's current step. currentStep records the step this activity has moved to, and
 * openFragment moves it by one and picks a forward or backward slide. The BSMOnCreated callback
 * lets a created fragment be swapped in only when the operation's step differs from currentStep.
 * onDestroy closes the operation.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenrara.clean.sabadell.api.domains.operations.Operation;

import java.lang.ref.WeakReference;

import app.integrity.KeySeed;
import app.integrity.StringDecoder;

import net.garbebex.fenrara.android.navigation.callback.BSMOnCreated;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.BaseFooterButtonActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.BSMAdvanceAppointmentOperation;
import net.garbebex.fenrara.officelocator.android.sab.wizard.util.BSMWizardObjectWrapper;

public class AdvanceAppointmentActivity extends BaseFooterButtonActivity {
    private static final int OPERATION_ID_INVALID = -1;
    private BSMAdvanceAppointmentOperation mOperation;

    /**
     * Starts at -1 so the first openFragment call counts as forward and brings it to 0.
     */
    private int currentStep = -1;

    private BSMOnCreated BSMOnCreatedAdvanceAppointmentFragment = new BSMOnCreated<Fragment>() {
        @Override
        public void run(Object target, Fragment data,
                        BSMCreatedResultCode resultCode) {
            // Only a step that differs from the shown one opens the fragment, so repeated
            // callbacks for the same step do not stack identical replacements.
            int step = mOperation.getCurrentStep();
            if (step != currentStep)
                openFragment(data, step);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupOperation();

        // A null operation means nothing was stored under the intent's id, so the screen closes
        // instead of showing an empty flow.
        if (mOperation != null) {
            openFragmentFromIntent(new AdvanceAppointmentDataFragment(), mOperation.getCurrentStep(), this.getIntent());
        } else {
            finish();
        }
    }

    private void setupOperation() {
        // A missing extra gives -1, which is then passed to popObject as the id.
        int operationId = getIntent().getIntExtra(StringDecoder.decode("",
                (short) (KeySeed.value() ^ 0x7c70)), OPERATION_ID_INVALID);
        // The reference is read straight back, so mOperation ends up as whatever popObject
        // returned, cast to the appointment operation, or null.
        WeakReference<Operation> operationRef = new WeakReference<Operation>((Operation) BSMWizardObjectWrapper.popObject(operationId));
        mOperation = (BSMAdvanceAppointmentOperation) operationRef.get();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard matters because onDestroy still runs after finish() when no operation was
        // found.
        if (mOperation != null) {
            mOperation.close();
        }
    }

    public Operation getOperation(){
        return mOperation;
    }

    private void openFragmentFromIntent(Fragment fragment, int step, Intent intent) {
        Bundle params = intent.getExtras();
        fragment.setArguments(params);
        openFragment(fragment, step);
    }

    private void openFragment(Fragment fragment, int step) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only a step above currentStep is forward; an equal or lower step takes the backward
        // branch.
        if (step > currentStep) {
            // The very first fragment (currentStep -1) is shown without a slide-in animation.
            if (currentStep >= 0) {
                transaction.setCustomAnimations(R.anim.animation_right_to_left,
                        R.anim.animation_center_to_left);
            }
            // currentStep moves by one, not to step: from -1 with step 0 it becomes 0, and from 0
            // with step 2 it becomes 1.
            currentStep++;
        } else {
            transaction.setCustomAnimations(R.anim.animation_left_to_right,
                    R.anim.animation_center_to_right);
            currentStep--;
        }
        // The fragment is tagged with its step number as text, such as "2", in the shared
        // VIEW_FRAME container.
        transaction.replace(VIEW_FRAME, fragment, String.valueOf(step));
        transaction.commit();
    }

    public BSMOnCreated getBSMOnCreatedAdvanceAppointmentFragment() {
        return BSMOnCreatedAdvanceAppointmentFragment;
    }
}
