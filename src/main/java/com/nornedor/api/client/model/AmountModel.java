package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A money amount: its value as the API writes it and its currency.
 */
public class AmountModel implements Parcelable, Serializable {

    private String value;
    private String currency;

    public AmountModel() {
    }

    public AmountModel(String value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    protected AmountModel(Parcel in) {
        value = in.readString();
        currency = in.readString();
    }

    public static final Creator<AmountModel> CREATOR = new Creator<AmountModel>() {
        @Override
        public AmountModel createFromParcel(Parcel in) {
            return new AmountModel(in);
        }

        @Override
        public AmountModel[] newArray(int size) {
            return new AmountModel[size];
        }
    };

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(currency);
    }
}
