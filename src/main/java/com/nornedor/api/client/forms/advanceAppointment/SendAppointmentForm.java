package com.nornedor.api.client.forms.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the send appointment call.
 */
public class SendAppointmentForm implements Parcelable {

    public SendAppointmentForm() {
    }

    protected SendAppointmentForm(Parcel in) {
    }

    public static final Creator<SendAppointmentForm> CREATOR = new Creator<SendAppointmentForm>() {
        @Override
        public SendAppointmentForm createFromParcel(Parcel in) {
            return new SendAppointmentForm(in);
        }

        @Override
        public SendAppointmentForm[] newArray(int size) {
            return new SendAppointmentForm[size];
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
