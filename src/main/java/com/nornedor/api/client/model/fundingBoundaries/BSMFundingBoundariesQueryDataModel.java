package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funding boundaries query data as the bank API sends it.
 */
public class BSMFundingBoundariesQueryDataModel implements Parcelable {

    public BSMFundingBoundariesQueryDataModel() {
    }

    protected BSMFundingBoundariesQueryDataModel(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesQueryDataModel> CREATOR = new Creator<BSMFundingBoundariesQueryDataModel>() {
        @Override
        public BSMFundingBoundariesQueryDataModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesQueryDataModel(in);
        }

        @Override
        public BSMFundingBoundariesQueryDataModel[] newArray(int size) {
            return new BSMFundingBoundariesQueryDataModel[size];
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
