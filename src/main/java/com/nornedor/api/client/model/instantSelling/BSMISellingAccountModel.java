package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instant-selling account as the bank API sends it.
 */
public class BSMISellingAccountModel implements Parcelable {

    public BSMISellingAccountModel() {
    }

    protected BSMISellingAccountModel(Parcel in) {
    }

    public static final Creator<BSMISellingAccountModel> CREATOR = new Creator<BSMISellingAccountModel>() {
        @Override
        public BSMISellingAccountModel createFromParcel(Parcel in) {
            return new BSMISellingAccountModel(in);
        }

        @Override
        public BSMISellingAccountModel[] newArray(int size) {
            return new BSMISellingAccountModel[size];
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
