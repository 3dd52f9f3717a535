package com.nornedor.api.client.forms.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the create appointment call.
 */
public class CreateAppointmentForm implements Parcelable {

    public CreateAppointmentForm() {
    }

    protected CreateAppointmentForm(Parcel in) {
    }

    public static final Creator<CreateAppointmentForm> CREATOR = new Creator<CreateAppointmentForm>() {
        @Override
        public CreateAppointmentForm createFromParcel(Parcel in) {
            return new CreateAppointmentForm(in);
        }

        @Override
        public CreateAppointmentForm[] newArray(int size) {
            return new CreateAppointmentForm[size];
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
