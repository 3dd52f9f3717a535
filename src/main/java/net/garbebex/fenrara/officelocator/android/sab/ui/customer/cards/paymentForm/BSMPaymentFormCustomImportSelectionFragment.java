package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.cards.CardFeeModel;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmountFormatter;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMBaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.BaseFooterButtonActivity;

/**
 * The customer's own amount as the payment form: taken when it is a number not below the operation's
 * minimum amount.
 */
public class BSMPaymentFormCustomImportSelectionFragment extends BSMBaseFragment implements BSMPaymentFormViewInterface {

    private BSMPaymentFormLastSettlementCommonOperation operation;
    private CardFeeModel fee;

    @Override
    public void configureWith(BSMPaymentFormLastSettlementCommonOperation operation, Object viewModel) {
        this.operation = operation;
        this.fee = (CardFeeModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        EditText amount = new EditText(getContext());
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        view.addView(amount);
        Button accept = new Button(getContext());
        accept.setText(Translator.t(R.string.lng_generic_accept));
        accept.setOnClickListener(v -> {
            String value = amount.getText().toString();
            float number = BSMAmountFormatter.stringToFloat(value, -1);
            if (number >= 0 && number >= operation.getMinimumAmount()) {
                fee.setAmount(new AmountModel(value, fee.getAmount() == null ? null : fee.getAmount().getCurrency()));
                operation.nextStep();
            }
        });
        view.addView(accept);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof BaseFooterButtonActivity) {
            ((BaseFooterButtonActivity) getActivity()).getStepBar().initViewSteps(operation.getSteps());
            ((BaseFooterButtonActivity) getActivity()).getStepBar().setStep(1);
        }
    }
}
