package com.nornedor.api.client.model.accounts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An account with its extended data.
 */
public class AccountExtendedModel implements Parcelable {

    public AccountExtendedModel() {
    }

    protected AccountExtendedModel(Parcel in) {
    }

    public static final Creator<AccountExtendedModel> CREATOR = new Creator<AccountExtendedModel>() {
        @Override
        public AccountExtendedModel createFromParcel(Parcel in) {
            return new AccountExtendedModel(in);
        }

        @Override
        public AccountExtendedModel[] newArray(int size) {
            return new AccountExtendedModel[size];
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
