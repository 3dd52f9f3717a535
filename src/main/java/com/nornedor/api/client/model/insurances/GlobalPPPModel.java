package com.nornedor.api.client.model.insurances;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A protection plan of the global position with its insurances.
 */
public class GlobalPPPModel implements Parcelable {

    private InsuranceAggregatorModel insuranceslist;

    public GlobalPPPModel() {
    }

    protected GlobalPPPModel(Parcel in) {
        insuranceslist = in.readParcelable(InsuranceAggregatorModel.class.getClassLoader());
    }

    public static final Creator<GlobalPPPModel> CREATOR = new Creator<GlobalPPPModel>() {
        @Override
        public GlobalPPPModel createFromParcel(Parcel in) {
            return new GlobalPPPModel(in);
        }

        @Override
        public GlobalPPPModel[] newArray(int size) {
            return new GlobalPPPModel[size];
        }
    };

    public InsuranceAggregatorModel getInsuranceslist() {
        return insuranceslist;
    }

    public void setInsuranceslist(InsuranceAggregatorModel insuranceslist) {
        this.insuranceslist = insuranceslist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(insuranceslist, flags);
    }
}
