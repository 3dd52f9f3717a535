package com.nornedor.api.client.model.product;

import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.IDKDisplayData;

/**
 * A product group of the global position: its total amount, shown as a row with a sub-menu.
 */
public abstract class BaseProductModel implements IDKDisplayData, Parcelable {

    protected AmountModel amount;

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    @Override
    public String getValue() {
        return amount == null ? null : amount.getValue();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public IDKDisplayData[] getMenuItems() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return amount == null || amount.isEmpty();
    }
}
