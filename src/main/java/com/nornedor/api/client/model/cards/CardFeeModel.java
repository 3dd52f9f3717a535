package com.nornedor.api.client.model.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.nornedor.api.client.model.AmountModel;

/**
 * A payment fee of a card: amount, description, payment mode and whether it is featured.
 */
public class CardFeeModel implements Parcelable {

    private AmountModel amount;
    private String description;
    private String paymentMode;
    private boolean featured;

    public CardFeeModel() {
    }

    protected CardFeeModel(Parcel in) {
        amount = in.readParcelable(AmountModel.class.getClassLoader());
        description = in.readString();
        paymentMode = in.readString();
        featured = in.readByte() != 0;
    }

    public static final Creator<CardFeeModel> CREATOR = new Creator<CardFeeModel>() {
        @Override
        public CardFeeModel createFromParcel(Parcel in) {
            return new CardFeeModel(in);
        }

        @Override
        public CardFeeModel[] newArray(int size) {
            return new CardFeeModel[size];
        }
    };

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(amount, flags);
        dest.writeString(description);
        dest.writeString(paymentMode);
        dest.writeByte((byte) (featured ? 1 : 0));
    }
}
