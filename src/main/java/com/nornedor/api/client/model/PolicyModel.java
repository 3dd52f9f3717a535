package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An insurance policy.
 */
public class PolicyModel implements Parcelable {

    public PolicyModel() {
    }

    protected PolicyModel(Parcel in) {
    }

    public static final Creator<PolicyModel> CREATOR = new Creator<PolicyModel>() {
        @Override
        public PolicyModel createFromParcel(Parcel in) {
            return new PolicyModel(in);
        }

        @Override
        public PolicyModel[] newArray(int size) {
            return new PolicyModel[size];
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
