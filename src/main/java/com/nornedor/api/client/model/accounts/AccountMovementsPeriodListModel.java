package com.nornedor.api.client.model.accounts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The movement periods of an account.
 */
public class AccountMovementsPeriodListModel implements Parcelable {

    public AccountMovementsPeriodListModel() {
    }

    protected AccountMovementsPeriodListModel(Parcel in) {
    }

    public static final Creator<AccountMovementsPeriodListModel> CREATOR = new Creator<AccountMovementsPeriodListModel>() {
        @Override
        public AccountMovementsPeriodListModel createFromParcel(Parcel in) {
            return new AccountMovementsPeriodListModel(in);
        }

        @Override
        public AccountMovementsPeriodListModel[] newArray(int size) {
            return new AccountMovementsPeriodListModel[size];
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
