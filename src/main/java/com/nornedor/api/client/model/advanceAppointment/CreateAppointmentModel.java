package com.nornedor.api.client.model.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Create appointment as the bank API sends it.
 */
public class CreateAppointmentModel implements Parcelable {

    public CreateAppointmentModel() {
    }

    protected CreateAppointmentModel(Parcel in) {
    }

    public static final Creator<CreateAppointmentModel> CREATOR = new Creator<CreateAppointmentModel>() {
        @Override
        public CreateAppointmentModel createFromParcel(Parcel in) {
            return new CreateAppointmentModel(in);
        }

        @Override
        public CreateAppointmentModel[] newArray(int size) {
            return new CreateAppointmentModel[size];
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
