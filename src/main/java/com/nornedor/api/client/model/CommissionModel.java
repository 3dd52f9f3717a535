package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A commission of an operation.
 */
public class CommissionModel implements Parcelable {

    public CommissionModel() {
    }

    protected CommissionModel(Parcel in) {
    }

    public static final Creator<CommissionModel> CREATOR = new Creator<CommissionModel>() {
        @Override
        public CommissionModel createFromParcel(Parcel in) {
            return new CommissionModel(in);
        }

        @Override
        public CommissionModel[] newArray(int size) {
            return new CommissionModel[size];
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
