package com.nornedor.api.client.model.insurances;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An owner of an insurance.
 */
public class OwnerModel implements Parcelable {

    private String name;

    public OwnerModel() {
    }

    protected OwnerModel(Parcel in) {
        name = in.readString();
    }

    public static final Creator<OwnerModel> CREATOR = new Creator<OwnerModel>() {
        @Override
        public OwnerModel createFromParcel(Parcel in) {
            return new OwnerModel(in);
        }

        @Override
        public OwnerModel[] newArray(int size) {
            return new OwnerModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
