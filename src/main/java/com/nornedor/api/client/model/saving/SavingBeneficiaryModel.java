package com.nornedor.api.client.model.saving;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A beneficiary of a savings product.
 */
public class SavingBeneficiaryModel implements Parcelable {

    private String name;

    public SavingBeneficiaryModel() {
    }

    protected SavingBeneficiaryModel(Parcel in) {
        name = in.readString();
    }

    public static final Creator<SavingBeneficiaryModel> CREATOR = new Creator<SavingBeneficiaryModel>() {
        @Override
        public SavingBeneficiaryModel createFromParcel(Parcel in) {
            return new SavingBeneficiaryModel(in);
        }

        @Override
        public SavingBeneficiaryModel[] newArray(int size) {
            return new SavingBeneficiaryModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
