/*
 * Wraps a single BSMFundingBoundariesSimulationModel so it can be nested as output data inside the
 * new-contract model and parceled with it. Its parcel format is that one nested Parcelable alone,
 * so the constructor and writeToParcel each touch only that field.
 */
package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

public class BSMFundingBoundariesSimulationOutputDataModel implements Parcelable {

    /**
     * May be null; writeParcelable then records a null marker, and the Parcel constructor restores
     * null.
     */
    private BSMFundingBoundariesSimulationModel simPrestamosServiceSimulatePrestamoBSOnline;

    public BSMFundingBoundariesSimulationOutputDataModel() {
    }

    public BSMFundingBoundariesSimulationModel getSimPrestamosServiceSimulatePrestamoBSOnline() {
        return simPrestamosServiceSimulatePrestamoBSOnline;
    }

    public void setSimPrestamosServiceSimulatePrestamoBSOnline(BSMFundingBoundariesSimulationModel simPrestamosServiceSimulatePrestamoBSOnline) {
        this.simPrestamosServiceSimulatePrestamoBSOnline = simPrestamosServiceSimulatePrestamoBSOnline;
    }

    private BSMFundingBoundariesSimulationOutputDataModel(Parcel in){
        // The class loader of BSMFundingBoundariesSimulationModel is needed to find that type's
        // CREATOR while unparceling.
        simPrestamosServiceSimulatePrestamoBSOnline = in.readParcelable(BSMFundingBoundariesSimulationModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(simPrestamosServiceSimulatePrestamoBSOnline,flags);
    }

    public static final Parcelable.Creator<BSMFundingBoundariesSimulationOutputDataModel> CREATOR = new Parcelable.Creator<BSMFundingBoundariesSimulationOutputDataModel>() {
        @Override
        public BSMFundingBoundariesSimulationOutputDataModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesSimulationOutputDataModel(in);
        }

        @Override
        public BSMFundingBoundariesSimulationOutputDataModel[] newArray(int size) {
            return new BSMFundingBoundariesSimulationOutputDataModel[size];
        }
    };
}
