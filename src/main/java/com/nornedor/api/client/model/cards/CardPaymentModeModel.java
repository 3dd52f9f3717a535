package com.nornedor.api.client.model.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.nornedor.api.client.model.AmountModel;

/**
 * A payment mode of a card with its amount.
 */
public class CardPaymentModeModel implements Parcelable {

    private String id;
    private AmountModel amount;

    public CardPaymentModeModel() {
    }

    protected CardPaymentModeModel(Parcel in) {
        id = in.readString();
        amount = in.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Creator<CardPaymentModeModel> CREATOR = new Creator<CardPaymentModeModel>() {
        @Override
        public CardPaymentModeModel createFromParcel(Parcel in) {
            return new CardPaymentModeModel(in);
        }

        @Override
        public CardPaymentModeModel[] newArray(int size) {
            return new CardPaymentModeModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(amount, flags);
    }
}
