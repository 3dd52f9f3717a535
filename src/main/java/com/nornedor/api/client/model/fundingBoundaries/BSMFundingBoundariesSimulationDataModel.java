package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funding boundaries simulation data as the bank API sends it.
 */
public class BSMFundingBoundariesSimulationDataModel implements Parcelable {

    public BSMFundingBoundariesSimulationDataModel() {
    }

    protected BSMFundingBoundariesSimulationDataModel(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesSimulationDataModel> CREATOR = new Creator<BSMFundingBoundariesSimulationDataModel>() {
        @Override
        public BSMFundingBoundariesSimulationDataModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesSimulationDataModel(in);
        }

        @Override
        public BSMFundingBoundariesSimulationDataModel[] newArray(int size) {
            return new BSMFundingBoundariesSimulationDataModel[size];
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
