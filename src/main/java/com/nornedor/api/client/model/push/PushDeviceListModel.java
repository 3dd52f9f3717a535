package com.nornedor.api.client.model.push;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The devices registered for push messages.
 */
public class PushDeviceListModel implements Parcelable {

    private ArrayList<PushDeviceModel> devices;

    public PushDeviceListModel() {
    }

    protected PushDeviceListModel(Parcel in) {
        devices = in.createTypedArrayList(PushDeviceModel.CREATOR);
    }

    public static final Creator<PushDeviceListModel> CREATOR = new Creator<PushDeviceListModel>() {
        @Override
        public PushDeviceListModel createFromParcel(Parcel in) {
            return new PushDeviceListModel(in);
        }

        @Override
        public PushDeviceListModel[] newArray(int size) {
            return new PushDeviceListModel[size];
        }
    };

    public ArrayList<PushDeviceModel> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<PushDeviceModel> devices) {
        this.devices = devices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(devices);
    }
}
