package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.grid.BSMTicketSplitGridViewModel;

/**
 * The payment forms offered on the first step of the payment-form change: one ticket tile each.
 */
public class BSMPaymentsFormImportSelectionViewModel {

    private final List<BSMTicketSplitGridViewModel> tickets = new ArrayList<>();

    public List<BSMTicketSplitGridViewModel> getTickets() {
        return tickets;
    }
}
