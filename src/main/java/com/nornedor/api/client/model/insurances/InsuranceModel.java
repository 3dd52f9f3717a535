package com.nornedor.api.client.model.insurances;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer's insurances.
 */
public class InsuranceModel implements Parcelable {

    private InsuranceAggregatorModel insuranceslistmodels;

    public InsuranceModel() {
    }

    protected InsuranceModel(Parcel in) {
        insuranceslistmodels = in.readParcelable(InsuranceAggregatorModel.class.getClassLoader());
    }

    public static final Creator<InsuranceModel> CREATOR = new Creator<InsuranceModel>() {
        @Override
        public InsuranceModel createFromParcel(Parcel in) {
            return new InsuranceModel(in);
        }

        @Override
        public InsuranceModel[] newArray(int size) {
            return new InsuranceModel[size];
        }
    };

    public InsuranceAggregatorModel getInsuranceslistmodels() {
        return insuranceslistmodels;
    }

    public void setInsuranceslistmodels(InsuranceAggregatorModel insuranceslistmodels) {
        this.insuranceslistmodels = insuranceslistmodels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(insuranceslistmodels, flags);
    }
}
