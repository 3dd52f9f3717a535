package com.nornedor.api.client.model.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When a contact datum was last updated.
 */
public class updatedDateModel implements Parcelable {

    public updatedDateModel() {
    }

    protected updatedDateModel(Parcel in) {
    }

    public static final Creator<updatedDateModel> CREATOR = new Creator<updatedDateModel>() {
        @Override
        public updatedDateModel createFromParcel(Parcel in) {
            return new updatedDateModel(in);
        }

        @Override
        public updatedDateModel[] newArray(int size) {
            return new updatedDateModel[size];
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
