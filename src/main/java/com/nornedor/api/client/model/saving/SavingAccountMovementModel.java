package com.nornedor.api.client.model.saving;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saving account movement as the bank API sends it.
 */
public class SavingAccountMovementModel implements Parcelable {

    public SavingAccountMovementModel() {
    }

    protected SavingAccountMovementModel(Parcel in) {
    }

    public static final Creator<SavingAccountMovementModel> CREATOR = new Creator<SavingAccountMovementModel>() {
        @Override
        public SavingAccountMovementModel createFromParcel(Parcel in) {
            return new SavingAccountMovementModel(in);
        }

        @Override
        public SavingAccountMovementModel[] newArray(int size) {
            return new SavingAccountMovementModel[size];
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
