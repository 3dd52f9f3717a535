package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.grid.BSMTicketSplitGridViewModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMBaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.BaseFooterButtonActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models.BSMPaymentsFormImportSelectionViewModel;

/**
 * First step of the payment-form change: the offered payment forms as tiles (a tap chooses one), and
 * another amount of the customer's own.
 */
public class BSMPaymentFormImportSelectionFragment extends BSMBaseFragment implements BSMPaymentFormViewInterface {

    private BSMPaymentFormLastSettlementCommonOperation operation;
    private BSMPaymentsFormImportSelectionViewModel viewModel;

    @Override
    public void configureWith(BSMPaymentFormLastSettlementCommonOperation operation, Object viewModel) {
        this.operation = operation;
        this.viewModel = (BSMPaymentsFormImportSelectionViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        for (BSMTicketSplitGridViewModel ticket : viewModel.getTickets()) {
            view.addView(ticket.createView(getContext()));
        }
        Button other = new Button(getContext());
        other.setText(Translator.t(R.string.lng_generic_others));
        other.setOnClickListener(v -> operation.navigateToCustomImport());
        view.addView(other);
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
