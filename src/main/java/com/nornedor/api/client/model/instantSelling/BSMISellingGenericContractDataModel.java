package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instant-selling generic contract data as the bank API sends it.
 */
public class BSMISellingGenericContractDataModel implements Parcelable {

    public BSMISellingGenericContractDataModel() {
    }

    protected BSMISellingGenericContractDataModel(Parcel in) {
    }

    public static final Creator<BSMISellingGenericContractDataModel> CREATOR = new Creator<BSMISellingGenericContractDataModel>() {
        @Override
        public BSMISellingGenericContractDataModel createFromParcel(Parcel in) {
            return new BSMISellingGenericContractDataModel(in);
        }

        @Override
        public BSMISellingGenericContractDataModel[] newArray(int size) {
            return new BSMISellingGenericContractDataModel[size];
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
