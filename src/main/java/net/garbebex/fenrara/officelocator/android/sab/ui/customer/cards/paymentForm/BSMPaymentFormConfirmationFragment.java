package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMBaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.BaseFooterButtonActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models.BSMPaymentFormConfirmationModel;

/**
 * Second step of the payment-form change: the chosen payment and its data; Accept goes on to the signature.
 */
public class BSMPaymentFormConfirmationFragment extends BSMBaseFragment implements BSMPaymentFormViewInterface {

    private BSMPaymentFormLastSettlementCommonOperation operation;
    private BSMPaymentFormConfirmationModel model;

    @Override
    public void configureWith(BSMPaymentFormLastSettlementCommonOperation operation, Object viewModel) {
        this.operation = operation;
        this.model = (BSMPaymentFormConfirmationModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        addText(view, model.getGenericTitle());
        addText(view, operation.formatAmount(model.getGenericAmount()));
        for (Map.Entry<String, String> entry : model.getOperationData().entrySet()) {
            addText(view, entry.getKey() + " " + entry.getValue());
        }
        Button accept = new Button(getContext());
        accept.setText(Translator.t(R.string.lng_generic_accept));
        accept.setOnClickListener(v -> operation.nextStep());
        view.addView(accept);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof BaseFooterButtonActivity) {
            ((BaseFooterButtonActivity) getActivity()).getStepBar().setStep(2);
        }
    }

    private void addText(LinearLayout view, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        view.addView(textView);
    }
}
