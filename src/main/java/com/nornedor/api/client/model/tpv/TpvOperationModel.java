package com.nornedor.api.client.model.tpv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Point-of-sale operation as the bank API sends it.
 */
public class TpvOperationModel implements Parcelable {

    public TpvOperationModel() {
    }

    protected TpvOperationModel(Parcel in) {
    }

    public static final Creator<TpvOperationModel> CREATOR = new Creator<TpvOperationModel>() {
        @Override
        public TpvOperationModel createFromParcel(Parcel in) {
            return new TpvOperationModel(in);
        }

        @Override
        public TpvOperationModel[] newArray(int size) {
            return new TpvOperationModel[size];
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
