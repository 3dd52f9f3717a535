package com.nornedor.api.client.model.split;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Auto unconfirmed credit split as the bank API sends it.
 */
public class AutoUnconfirmedCreditSplitModel implements Parcelable {

    public AutoUnconfirmedCreditSplitModel() {
    }

    protected AutoUnconfirmedCreditSplitModel(Parcel in) {
    }

    public static final Creator<AutoUnconfirmedCreditSplitModel> CREATOR = new Creator<AutoUnconfirmedCreditSplitModel>() {
        @Override
        public AutoUnconfirmedCreditSplitModel createFromParcel(Parcel in) {
            return new AutoUnconfirmedCreditSplitModel(in);
        }

        @Override
        public AutoUnconfirmedCreditSplitModel[] newArray(int size) {
            return new AutoUnconfirmedCreditSplitModel[size];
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
