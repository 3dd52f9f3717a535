package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm;

/**
 * A step screen of the payment-form change: it shows its view model and reports to the operation.
 */
public interface BSMPaymentFormViewInterface {
    void configureWith(BSMPaymentFormLastSettlementCommonOperation operation, Object viewModel);
}
