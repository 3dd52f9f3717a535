package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ATM-mobile enrollment.
 */
public class AtmMobileEnrollmentModel implements Parcelable {

    public AtmMobileEnrollmentModel() {
    }

    protected AtmMobileEnrollmentModel(Parcel in) {
    }

    public static final Creator<AtmMobileEnrollmentModel> CREATOR = new Creator<AtmMobileEnrollmentModel>() {
        @Override
        public AtmMobileEnrollmentModel createFromParcel(Parcel in) {
            return new AtmMobileEnrollmentModel(in);
        }

        @Override
        public AtmMobileEnrollmentModel[] newArray(int size) {
            return new AtmMobileEnrollmentModel[size];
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
