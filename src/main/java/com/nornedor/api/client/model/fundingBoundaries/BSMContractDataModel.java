package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contract data of a funding-boundaries contract.
 */
public class BSMContractDataModel implements Parcelable {

    public BSMContractDataModel() {
    }

    protected BSMContractDataModel(Parcel in) {
    }

    public static final Creator<BSMContractDataModel> CREATOR = new Creator<BSMContractDataModel>() {
        @Override
        public BSMContractDataModel createFromParcel(Parcel in) {
            return new BSMContractDataModel(in);
        }

        @Override
        public BSMContractDataModel[] newArray(int size) {
            return new BSMContractDataModel[size];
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
