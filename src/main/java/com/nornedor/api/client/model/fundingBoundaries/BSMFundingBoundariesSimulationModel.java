package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A funding-boundaries simulation.
 */
public class BSMFundingBoundariesSimulationModel implements Parcelable {

    public BSMFundingBoundariesSimulationModel() {
    }

    protected BSMFundingBoundariesSimulationModel(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesSimulationModel> CREATOR = new Creator<BSMFundingBoundariesSimulationModel>() {
        @Override
        public BSMFundingBoundariesSimulationModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesSimulationModel(in);
        }

        @Override
        public BSMFundingBoundariesSimulationModel[] newArray(int size) {
            return new BSMFundingBoundariesSimulationModel[size];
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
