package com.nornedor.api.client.model.split;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Split movement account debit as the bank API sends it.
 */
public class SplitMovementAccountDebitModel implements Parcelable {

    public SplitMovementAccountDebitModel() {
    }

    protected SplitMovementAccountDebitModel(Parcel in) {
    }

    public static final Creator<SplitMovementAccountDebitModel> CREATOR = new Creator<SplitMovementAccountDebitModel>() {
        @Override
        public SplitMovementAccountDebitModel createFromParcel(Parcel in) {
            return new SplitMovementAccountDebitModel(in);
        }

        @Override
        public SplitMovementAccountDebitModel[] newArray(int size) {
            return new SplitMovementAccountDebitModel[size];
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
