package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funds Account Model of the bank API.
 */
public class FundsAccountModel implements Parcelable {

    public FundsAccountModel() {
    }

    protected FundsAccountModel(Parcel in) {
    }

    public static final Creator<FundsAccountModel> CREATOR = new Creator<FundsAccountModel>() {
        @Override
        public FundsAccountModel createFromParcel(Parcel in) {
            return new FundsAccountModel(in);
        }

        @Override
        public FundsAccountModel[] newArray(int size) {
            return new FundsAccountModel[size];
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
