package com.nornedor.api.client.forms.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the advance appointment call.
 */
public class AdvanceAppointmentForm implements Parcelable {

    public AdvanceAppointmentForm() {
    }

    protected AdvanceAppointmentForm(Parcel in) {
    }

    public static final Creator<AdvanceAppointmentForm> CREATOR = new Creator<AdvanceAppointmentForm>() {
        @Override
        public AdvanceAppointmentForm createFromParcel(Parcel in) {
            return new AdvanceAppointmentForm(in);
        }

        @Override
        public AdvanceAppointmentForm[] newArray(int size) {
            return new AdvanceAppointmentForm[size];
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
