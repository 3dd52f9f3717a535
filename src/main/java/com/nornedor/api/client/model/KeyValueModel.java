package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Key value as the bank API sends it.
 */
public class KeyValueModel implements Parcelable {

    public KeyValueModel() {
    }

    protected KeyValueModel(Parcel in) {
    }

    public static final Creator<KeyValueModel> CREATOR = new Creator<KeyValueModel>() {
        @Override
        public KeyValueModel createFromParcel(Parcel in) {
            return new KeyValueModel(in);
        }

        @Override
        public KeyValueModel[] newArray(int size) {
            return new KeyValueModel[size];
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
