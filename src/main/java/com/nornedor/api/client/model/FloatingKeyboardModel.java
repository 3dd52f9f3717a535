package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The floating keyboard of a signature.
 */
public class FloatingKeyboardModel implements Parcelable {

    public FloatingKeyboardModel() {
    }

    protected FloatingKeyboardModel(Parcel in) {
    }

    public static final Creator<FloatingKeyboardModel> CREATOR = new Creator<FloatingKeyboardModel>() {
        @Override
        public FloatingKeyboardModel createFromParcel(Parcel in) {
            return new FloatingKeyboardModel(in);
        }

        @Override
        public FloatingKeyboardModel[] newArray(int size) {
            return new FloatingKeyboardModel[size];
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
