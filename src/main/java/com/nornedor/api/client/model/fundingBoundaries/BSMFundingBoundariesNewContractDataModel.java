package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funding boundaries new contract data as the bank API sends it.
 */
public class BSMFundingBoundariesNewContractDataModel implements Parcelable {

    public BSMFundingBoundariesNewContractDataModel() {
    }

    protected BSMFundingBoundariesNewContractDataModel(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesNewContractDataModel> CREATOR = new Creator<BSMFundingBoundariesNewContractDataModel>() {
        @Override
        public BSMFundingBoundariesNewContractDataModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesNewContractDataModel(in);
        }

        @Override
        public BSMFundingBoundariesNewContractDataModel[] newArray(int size) {
            return new BSMFundingBoundariesNewContractDataModel[size];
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
