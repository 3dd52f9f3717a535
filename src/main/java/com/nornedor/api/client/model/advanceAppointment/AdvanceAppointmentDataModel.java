package com.nornedor.api.client.model.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Advance appointment data as the bank API sends it.
 */
public class AdvanceAppointmentDataModel implements Parcelable {

    public AdvanceAppointmentDataModel() {
    }

    protected AdvanceAppointmentDataModel(Parcel in) {
    }

    public static final Creator<AdvanceAppointmentDataModel> CREATOR = new Creator<AdvanceAppointmentDataModel>() {
        @Override
        public AdvanceAppointmentDataModel createFromParcel(Parcel in) {
            return new AdvanceAppointmentDataModel(in);
        }

        @Override
        public AdvanceAppointmentDataModel[] newArray(int size) {
            return new AdvanceAppointmentDataModel[size];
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
