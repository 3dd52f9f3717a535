package com.nornedor.api.client.model.agent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A time span of an agent's schedule.
 */
public class TimeSpanModel implements Parcelable {

    public TimeSpanModel() {
    }

    protected TimeSpanModel(Parcel in) {
    }

    public static final Creator<TimeSpanModel> CREATOR = new Creator<TimeSpanModel>() {
        @Override
        public TimeSpanModel createFromParcel(Parcel in) {
            return new TimeSpanModel(in);
        }

        @Override
        public TimeSpanModel[] newArray(int size) {
            return new TimeSpanModel[size];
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
