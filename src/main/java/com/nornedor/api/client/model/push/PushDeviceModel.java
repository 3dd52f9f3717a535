package com.nornedor.api.client.model.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device registered for push messages.
 */
public class PushDeviceModel implements Parcelable {

    public PushDeviceModel() {
    }

    protected PushDeviceModel(Parcel in) {
    }

    public static final Creator<PushDeviceModel> CREATOR = new Creator<PushDeviceModel>() {
        @Override
        public PushDeviceModel createFromParcel(Parcel in) {
            return new PushDeviceModel(in);
        }

        @Override
        public PushDeviceModel[] newArray(int size) {
            return new PushDeviceModel[size];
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
