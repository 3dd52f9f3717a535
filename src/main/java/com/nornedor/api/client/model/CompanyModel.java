package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Company as the bank API sends it.
 */
public class CompanyModel implements Parcelable {

    public CompanyModel() {
    }

    protected CompanyModel(Parcel in) {
    }

    public static final Creator<CompanyModel> CREATOR = new Creator<CompanyModel>() {
        @Override
        public CompanyModel createFromParcel(Parcel in) {
            return new CompanyModel(in);
        }

        @Override
        public CompanyModel[] newArray(int size) {
            return new CompanyModel[size];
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
