package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.grid;

import com.nornedor.api.client.model.AmountModel;

/**
 * The base of a ticket tile: the amount it offers, shown as its value and currency.
 */
public class BSMSimpleDecoratorGridModel {

    private final AmountModel amount;

    public BSMSimpleDecoratorGridModel(AmountModel amount) {
        this.amount = amount;
    }

    public String getText() {
        return amount.getCurrency() == null ? amount.getValue() : amount.getValue() + " " + amount.getCurrency();
    }
}
