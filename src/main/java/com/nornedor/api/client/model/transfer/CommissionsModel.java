package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The commissions of a transfer.
 */
public class CommissionsModel implements Parcelable {

    public CommissionsModel() {
    }

    protected CommissionsModel(Parcel in) {
    }

    public static final Creator<CommissionsModel> CREATOR = new Creator<CommissionsModel>() {
        @Override
        public CommissionsModel createFromParcel(Parcel in) {
            return new CommissionsModel(in);
        }

        @Override
        public CommissionsModel[] newArray(int size) {
            return new CommissionsModel[size];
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
