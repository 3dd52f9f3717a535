package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cash account of a periodic fund order query.
 */
public class BSMCashAccountModel implements Parcelable {

    public BSMCashAccountModel() {
    }

    protected BSMCashAccountModel(Parcel in) {
    }

    public static final Creator<BSMCashAccountModel> CREATOR = new Creator<BSMCashAccountModel>() {
        @Override
        public BSMCashAccountModel createFromParcel(Parcel in) {
            return new BSMCashAccountModel(in);
        }

        @Override
        public BSMCashAccountModel[] newArray(int size) {
            return new BSMCashAccountModel[size];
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
