package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funding boundaries query as the bank API sends it.
 */
public class BSMFundingBoundariesQueryModel implements Parcelable {

    public BSMFundingBoundariesQueryModel() {
    }

    protected BSMFundingBoundariesQueryModel(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesQueryModel> CREATOR = new Creator<BSMFundingBoundariesQueryModel>() {
        @Override
        public BSMFundingBoundariesQueryModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesQueryModel(in);
        }

        @Override
        public BSMFundingBoundariesQueryModel[] newArray(int size) {
            return new BSMFundingBoundariesQueryModel[size];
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
