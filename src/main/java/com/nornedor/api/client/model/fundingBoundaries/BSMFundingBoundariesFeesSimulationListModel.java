package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funding boundaries fees simulation list as the bank API sends it.
 */
public class BSMFundingBoundariesFeesSimulationListModel implements Parcelable {

    public BSMFundingBoundariesFeesSimulationListModel() {
    }

    protected BSMFundingBoundariesFeesSimulationListModel(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesFeesSimulationListModel> CREATOR = new Creator<BSMFundingBoundariesFeesSimulationListModel>() {
        @Override
        public BSMFundingBoundariesFeesSimulationListModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesFeesSimulationListModel(in);
        }

        @Override
        public BSMFundingBoundariesFeesSimulationListModel[] newArray(int size) {
            return new BSMFundingBoundariesFeesSimulationListModel[size];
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
