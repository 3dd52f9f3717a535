package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date of the API.
 */
public class DateModel extends DateEntity implements Parcelable {

    public DateModel() {
    }

    protected DateModel(Parcel in) {
        super(in);
    }

    public static final Creator<DateModel> CREATOR = new Creator<DateModel>() {
        @Override
        public DateModel createFromParcel(Parcel in) {
            return new DateModel(in);
        }

        @Override
        public DateModel[] newArray(int size) {
            return new DateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
