package com.nornedor.api.client.model.expansionlines;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An expansion line.
 */
public class ExpansionLineModel implements Parcelable {

    public ExpansionLineModel() {
    }

    protected ExpansionLineModel(Parcel in) {
    }

    public static final Creator<ExpansionLineModel> CREATOR = new Creator<ExpansionLineModel>() {
        @Override
        public ExpansionLineModel createFromParcel(Parcel in) {
            return new ExpansionLineModel(in);
        }

        @Override
        public ExpansionLineModel[] newArray(int size) {
            return new ExpansionLineModel[size];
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
