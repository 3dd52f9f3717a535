package com.nornedor.api.client.model.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user of a session.
 */
public class UserModel implements Parcelable {

    public UserModel() {
    }

    protected UserModel(Parcel in) {
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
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
