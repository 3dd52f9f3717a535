package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paginator as the bank API sends it.
 */
public class PaginatorModel implements Parcelable {

    public PaginatorModel() {
    }

    protected PaginatorModel(Parcel in) {
    }

    public static final Creator<PaginatorModel> CREATOR = new Creator<PaginatorModel>() {
        @Override
        public PaginatorModel createFromParcel(Parcel in) {
            return new PaginatorModel(in);
        }

        @Override
        public PaginatorModel[] newArray(int size) {
            return new PaginatorModel[size];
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
