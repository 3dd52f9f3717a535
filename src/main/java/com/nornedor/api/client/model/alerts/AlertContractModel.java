package com.nornedor.api.client.model.alerts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An alert (push) contract.
 */
public class AlertContractModel implements Parcelable {

    public AlertContractModel() {
    }

    protected AlertContractModel(Parcel in) {
    }

    public static final Creator<AlertContractModel> CREATOR = new Creator<AlertContractModel>() {
        @Override
        public AlertContractModel createFromParcel(Parcel in) {
            return new AlertContractModel(in);
        }

        @Override
        public AlertContractModel[] newArray(int size) {
            return new AlertContractModel[size];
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
