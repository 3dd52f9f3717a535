package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMBaseFragment;

/**
 * The signature of an operation with the customer's second key: the key entered goes into the
 * SecondKeyOperativeModel among the screen's arguments, and signing runs the operation's callback.
 */
public class SecondKeyFragment extends BSMBaseFragment {

    /** What signing does: the operation's call. */
    public interface GcoSecondKeyCallback {
        void run();
    }

    private GcoSecondKeyCallback gcoCallback;
    private int analyticsViewName;

    public void setGcoCallback(GcoSecondKeyCallback gcoCallback) {
        this.gcoCallback = gcoCallback;
    }

    public void setAnalyticsViewName(int analyticsViewName) {
        this.analyticsViewName = analyticsViewName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        EditText key = new EditText(getContext());
        key.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        view.addView(key);
        Button sign = new Button(getContext());
        sign.setText(Translator.t(R.string.lng_notifications_second_key_sign_title));
        sign.setOnClickListener(v -> {
            SecondKeyOperativeModel model = getOperativeModel();
            if (model != null) {
                model.setSecondKey(key.getText().toString());
            }
            if (gcoCallback != null) {
                gcoCallback.run();
            }
        });
        view.addView(sign);
        return view;
    }

    private SecondKeyOperativeModel getOperativeModel() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            for (String name : arguments.keySet()) {
                if (arguments.get(name) instanceof SecondKeyOperativeModel) {
                    return (SecondKeyOperativeModel) arguments.get(name);
                }
            }
        }
        return null;
    }
}
