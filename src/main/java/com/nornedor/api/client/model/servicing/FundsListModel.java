package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funds list as the bank API sends it.
 */
public class FundsListModel implements Parcelable {

    public FundsListModel() {
    }

    protected FundsListModel(Parcel in) {
    }

    public static final Creator<FundsListModel> CREATOR = new Creator<FundsListModel>() {
        @Override
        public FundsListModel createFromParcel(Parcel in) {
            return new FundsListModel(in);
        }

        @Override
        public FundsListModel[] newArray(int size) {
            return new FundsListModel[size];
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
