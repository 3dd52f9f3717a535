package com.nornedor.api.client.model.tpv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Point-of-sale operation list as the bank API sends it.
 */
public class TpvOperationListModel implements Parcelable {

    public TpvOperationListModel() {
    }

    protected TpvOperationListModel(Parcel in) {
    }

    public static final Creator<TpvOperationListModel> CREATOR = new Creator<TpvOperationListModel>() {
        @Override
        public TpvOperationListModel createFromParcel(Parcel in) {
            return new TpvOperationListModel(in);
        }

        @Override
        public TpvOperationListModel[] newArray(int size) {
            return new TpvOperationListModel[size];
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
