package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Boolean Response Model of the bank API.
 */
public class BooleanResponseModel implements Parcelable {

    public BooleanResponseModel() {
    }

    protected BooleanResponseModel(Parcel in) {
    }

    public static final Creator<BooleanResponseModel> CREATOR = new Creator<BooleanResponseModel>() {
        @Override
        public BooleanResponseModel createFromParcel(Parcel in) {
            return new BooleanResponseModel(in);
        }

        @Override
        public BooleanResponseModel[] newArray(int size) {
            return new BooleanResponseModel[size];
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
