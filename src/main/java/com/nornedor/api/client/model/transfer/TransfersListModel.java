package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Transfers list as the bank API sends it.
 */
public class TransfersListModel implements Parcelable {

    public TransfersListModel() {
    }

    protected TransfersListModel(Parcel in) {
    }

    public static final Creator<TransfersListModel> CREATOR = new Creator<TransfersListModel>() {
        @Override
        public TransfersListModel createFromParcel(Parcel in) {
            return new TransfersListModel(in);
        }

        @Override
        public TransfersListModel[] newArray(int size) {
            return new TransfersListModel[size];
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
