package com.nornedor.api.client.model.alerts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An alert (push) contract: the push identifier it is associated with.
 */
public class AlertContractModel implements Parcelable {

    private String push;

    public AlertContractModel() {
    }

    protected AlertContractModel(Parcel in) {
        push = in.readString();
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

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(push);
    }
}
