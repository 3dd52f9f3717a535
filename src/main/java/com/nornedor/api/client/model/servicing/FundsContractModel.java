package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funds contract as the bank API sends it.
 */
public class FundsContractModel implements Parcelable {

    public FundsContractModel() {
    }

    protected FundsContractModel(Parcel in) {
    }

    public static final Creator<FundsContractModel> CREATOR = new Creator<FundsContractModel>() {
        @Override
        public FundsContractModel createFromParcel(Parcel in) {
            return new FundsContractModel(in);
        }

        @Override
        public FundsContractModel[] newArray(int size) {
            return new FundsContractModel[size];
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
