package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result response as the bank API sends it.
 */
public class ResultResponseModel implements Parcelable {

    public ResultResponseModel() {
    }

    protected ResultResponseModel(Parcel in) {
    }

    public static final Creator<ResultResponseModel> CREATOR = new Creator<ResultResponseModel>() {
        @Override
        public ResultResponseModel createFromParcel(Parcel in) {
            return new ResultResponseModel(in);
        }

        @Override
        public ResultResponseModel[] newArray(int size) {
            return new ResultResponseModel[size];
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
