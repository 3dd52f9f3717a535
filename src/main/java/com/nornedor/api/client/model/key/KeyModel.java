package com.nornedor.api.client.model.key;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The key that signs an operation, and how it authenticates.
 */
public class KeyModel implements Parcelable {

    private String authenticationType;

    public KeyModel() {
    }

    protected KeyModel(Parcel in) {
        authenticationType = in.readString();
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

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authenticationType);
    }
}
