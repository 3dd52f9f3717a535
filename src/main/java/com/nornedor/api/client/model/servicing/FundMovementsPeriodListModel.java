package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fund movements period list as the bank API sends it.
 */
public class FundMovementsPeriodListModel implements Parcelable {

    public FundMovementsPeriodListModel() {
    }

    protected FundMovementsPeriodListModel(Parcel in) {
    }

    public static final Creator<FundMovementsPeriodListModel> CREATOR = new Creator<FundMovementsPeriodListModel>() {
        @Override
        public FundMovementsPeriodListModel createFromParcel(Parcel in) {
            return new FundMovementsPeriodListModel(in);
        }

        @Override
        public FundMovementsPeriodListModel[] newArray(int size) {
            return new FundMovementsPeriodListModel[size];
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
