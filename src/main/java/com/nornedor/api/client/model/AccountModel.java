package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A customer's account: its number, IBAN, description and balance.
 */
public class AccountModel implements Parcelable, Serializable {

    private String number;
    private String iban;
    private String description;
    private AmountModel amount;

    public AccountModel() {
    }

    protected AccountModel(Parcel in) {
        number = in.readString();
        iban = in.readString();
        description = in.readString();
        amount = in.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Creator<AccountModel> CREATOR = new Creator<AccountModel>() {
        @Override
        public AccountModel createFromParcel(Parcel in) {
            return new AccountModel(in);
        }

        @Override
        public AccountModel[] newArray(int size) {
            return new AccountModel[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
        dest.writeString(number);
        dest.writeString(iban);
        dest.writeString(description);
        dest.writeParcelable(amount, flags);
    }
}
