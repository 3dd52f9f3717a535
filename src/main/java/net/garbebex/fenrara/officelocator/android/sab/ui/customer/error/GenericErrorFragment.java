package net.garbebex.fenrara.officelocator.android.sab.ui.customer.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.api.client.model.ErrorResponse;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/**
 * An error screen: the error's message and a footer button labelled with the error's call to action. The
 * error comes in the arguments under GENERIC_ERROR_MODEL_NAME; the button closes the screen's activity
 * unless the subclass does something else.
 */
public class GenericErrorFragment extends BaseFragment {

    public static final String GENERIC_ERROR_MODEL_NAME = "genericErrorModel";

    protected ErrorResponse mModelView;

    public void parseFragmentArguments() {
        if (getArguments() != null) {
            mModelView = getArguments().getParcelable(GENERIC_ERROR_MODEL_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parseFragmentArguments();
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(inflater.getContext());
        Button footer = new Button(inflater.getContext());
        if (mModelView != null) {
            message.setText(mModelView.getMessage());
            footer.setText(mModelView.getLabelCta());
        }
        footer.setOnClickListener(view -> onFooterButtonClick());
        column.addView(message);
        column.addView(footer);
        return column;
    }

    public void onFooterButtonClick() {
        getActivity().finish();
    }
}
