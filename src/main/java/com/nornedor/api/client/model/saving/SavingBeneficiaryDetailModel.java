package com.nornedor.api.client.model.saving;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The beneficiary detail of a savings product.
 */
public class SavingBeneficiaryDetailModel implements Parcelable {

    public SavingBeneficiaryDetailModel() {
    }

    protected SavingBeneficiaryDetailModel(Parcel in) {
    }

    public static final Creator<SavingBeneficiaryDetailModel> CREATOR = new Creator<SavingBeneficiaryDetailModel>() {
        @Override
        public SavingBeneficiaryDetailModel createFromParcel(Parcel in) {
            return new SavingBeneficiaryDetailModel(in);
        }

        @Override
        public SavingBeneficiaryDetailModel[] newArray(int size) {
            return new SavingBeneficiaryDetailModel[size];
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
