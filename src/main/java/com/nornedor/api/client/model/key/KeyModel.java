package com.nornedor.api.client.model.key;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The key that signs an operation.
 */
public class KeyModel implements Parcelable {

    public KeyModel() {
    }

    protected KeyModel(Parcel in) {
    }

    public static final Creator<KeyModel> CREATOR = new Creator<KeyModel>() {
        @Override
        public KeyModel createFromParcel(Parcel in) {
            return new KeyModel(in);
        }

        @Override
        public KeyModel[] newArray(int size) {
            return new KeyModel[size];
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
