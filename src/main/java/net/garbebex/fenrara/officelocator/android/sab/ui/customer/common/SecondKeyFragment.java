package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nornedor.components.IDKKeyComponent;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMBaseFragment;

/**
 * An operative's second-key step: the key input, over the operative's SecondKeyOperativeModel, and the
 * signature, which puts the key into the model and runs the operation's callback. Back goes through the
 * operative, or closes the screen when the operative doesn't take it.
 */
public class SecondKeyFragment extends BSMBaseFragment {

    /** Told when the user leaves the second-key step without signing. */
    public interface CancelSecondKeyCallback {
        void run();
    }

    /** What signing does: the operation's call. */
    public interface GcoSecondKeyCallback {
        void run();
    }

    protected SecondKeyOperativeModel mOperativeModel;
    private GcoSecondKeyCallback gcoCallback;

    public void setGcoCallback(GcoSecondKeyCallback gcoCallback) {
        this.gcoCallback = gcoCallback;
    }

    /** The screen's analytics name; this source has no analytics, so it isn't kept. */
    public void setAnalyticsViewName(int analyticsViewName) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        IDKKeyComponent key = new IDKKeyComponent(inflater.getContext());
        view.addView(key);
        Button sign = new Button(inflater.getContext());
        sign.setText(Translator.t(R.string.lng_notifications_second_key_sign_title));
        sign.setOnClickListener(v -> {
            if (mOperativeModel != null) {
                mOperativeModel.setSecondKey(key.getText());
            }
            if (gcoCallback != null) {
                gcoCallback.run();
            }
        });
        view.addView(sign);
        return view;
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
