package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Funding boundaries enterprise simulation as the bank API sends it.
 */
public class BSMFundingBoundariesEnterpriseSimulationModel implements Parcelable {

    public BSMFundingBoundariesEnterpriseSimulationModel() {
    }

    protected BSMFundingBoundariesEnterpriseSimulationModel(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesEnterpriseSimulationModel> CREATOR = new Creator<BSMFundingBoundariesEnterpriseSimulationModel>() {
        @Override
        public BSMFundingBoundariesEnterpriseSimulationModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesEnterpriseSimulationModel(in);
        }

        @Override
        public BSMFundingBoundariesEnterpriseSimulationModel[] newArray(int size) {
            return new BSMFundingBoundariesEnterpriseSimulationModel[size];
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
