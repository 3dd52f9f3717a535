package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyFragment;

/**
 * The signature step of the payment-form change.
 */
public class BSMPaymentFormSecondKeyFragment extends SecondKeyFragment {
}
