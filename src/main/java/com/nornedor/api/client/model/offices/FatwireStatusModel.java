package com.nornedor.api.client.model.offices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fatwire status as the bank API sends it.
 */
public class FatwireStatusModel implements Parcelable {

    public FatwireStatusModel() {
    }

    protected FatwireStatusModel(Parcel in) {
    }

    public static final Creator<FatwireStatusModel> CREATOR = new Creator<FatwireStatusModel>() {
        @Override
        public FatwireStatusModel createFromParcel(Parcel in) {
            return new FatwireStatusModel(in);
        }

        @Override
        public FatwireStatusModel[] newArray(int size) {
            return new FatwireStatusModel[size];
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
