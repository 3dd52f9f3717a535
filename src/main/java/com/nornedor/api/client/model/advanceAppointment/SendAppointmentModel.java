package com.nornedor.api.client.model.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Send appointment as the bank API sends it.
 */
public class SendAppointmentModel implements Parcelable {

    public SendAppointmentModel() {
    }

    protected SendAppointmentModel(Parcel in) {
    }

    public static final Creator<SendAppointmentModel> CREATOR = new Creator<SendAppointmentModel>() {
        @Override
        public SendAppointmentModel createFromParcel(Parcel in) {
            return new SendAppointmentModel(in);
        }

        @Override
        public SendAppointmentModel[] newArray(int size) {
            return new SendAppointmentModel[size];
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
