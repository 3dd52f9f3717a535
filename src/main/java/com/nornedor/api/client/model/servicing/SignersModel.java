package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Signers as the bank API sends it.
 */
public class SignersModel implements Parcelable {

    public SignersModel() {
    }

    protected SignersModel(Parcel in) {
    }

    public static final Creator<SignersModel> CREATOR = new Creator<SignersModel>() {
        @Override
        public SignersModel createFromParcel(Parcel in) {
            return new SignersModel(in);
        }

        @Override
        public SignersModel[] newArray(int size) {
            return new SignersModel[size];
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
