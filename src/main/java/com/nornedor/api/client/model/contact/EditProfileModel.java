package com.nornedor.api.client.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Edit profile as the bank API sends it.
 */
public class EditProfileModel implements Parcelable {

    public EditProfileModel() {
    }

    protected EditProfileModel(Parcel in) {
    }

    public static final Creator<EditProfileModel> CREATOR = new Creator<EditProfileModel>() {
        @Override
        public EditProfileModel createFromParcel(Parcel in) {
            return new EditProfileModel(in);
        }

        @Override
        public EditProfileModel[] newArray(int size) {
            return new EditProfileModel[size];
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
