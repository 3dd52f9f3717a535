package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornedor.components.IDKKeyComponent;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/**
 * An operative's second-key step: the key input, over the operative's SecondKeyOperativeModel. Back goes
 * through the operative, or closes the screen when the operative doesn't take it.
 */
public class SecondKeyFragment extends BaseFragment {

    /** Told when the user leaves the second-key step without signing. */
    public interface CancelSecondKeyCallback {
        void run();
    }

    protected SecondKeyOperativeModel mOperativeModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new IDKKeyComponent(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
    }

    /** Reads the operative's model from the step's arguments. */
    public void initializeData() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getParcelable(OperativeController.EXTRA_OPERATIVE_MODEL) instanceof SecondKeyOperativeModel) {
            mOperativeModel = arguments.getParcelable(OperativeController.EXTRA_OPERATIVE_MODEL);
        }
    }

    public void onBackPressed() {
        Activity activity = getActivity();
        if (activity instanceof OperativeController.Controller) {
            OperativeController controller = ((OperativeController.Controller) activity).getOperativeController();
            if (controller != null && controller.back(getActivity())) {
                return;
            }
        }
        if (activity != null) {
            activity.finish();
        }
    }
}
