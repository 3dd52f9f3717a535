package com.nornedor.api.client.model.accounts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payer account of a transfer.
 */
public class AccountPayerModel implements Parcelable {

    public AccountPayerModel() {
    }

    protected AccountPayerModel(Parcel in) {
    }

    public static final Creator<AccountPayerModel> CREATOR = new Creator<AccountPayerModel>() {
        @Override
        public AccountPayerModel createFromParcel(Parcel in) {
            return new AccountPayerModel(in);
        }

        @Override
        public AccountPayerModel[] newArray(int size) {
            return new AccountPayerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
