package com.nornedor.api.client.model.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Period as the bank API sends it.
 */
public class PeriodModel implements Parcelable {

    public PeriodModel() {
    }

    protected PeriodModel(Parcel in) {
    }

    public static final Creator<PeriodModel> CREATOR = new Creator<PeriodModel>() {
        @Override
        public PeriodModel createFromParcel(Parcel in) {
            return new PeriodModel(in);
        }

        @Override
        public PeriodModel[] newArray(int size) {
            return new PeriodModel[size];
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
