package com.nornedor.api.client.forms.tpc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the OTP call.
 */
public class OtpForm implements Parcelable {

    public OtpForm() {
    }

    protected OtpForm(Parcel in) {
    }

    public static final Creator<OtpForm> CREATOR = new Creator<OtpForm>() {
        @Override
        public OtpForm createFromParcel(Parcel in) {
            return new OtpForm(in);
        }

        @Override
        public OtpForm[] newArray(int size) {
            return new OtpForm[size];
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
