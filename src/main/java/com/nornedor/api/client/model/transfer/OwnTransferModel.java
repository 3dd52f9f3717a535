package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transfer between own accounts.
 */
public class OwnTransferModel implements Parcelable {

    public OwnTransferModel() {
    }

    protected OwnTransferModel(Parcel in) {
    }

    public static final Creator<OwnTransferModel> CREATOR = new Creator<OwnTransferModel>() {
        @Override
        public OwnTransferModel createFromParcel(Parcel in) {
            return new OwnTransferModel(in);
        }

        @Override
        public OwnTransferModel[] newArray(int size) {
            return new OwnTransferModel[size];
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
