package com.nornedor.api.client.model.key;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the OTP query: the OTP type.
 */
public class OtpQueryKeyModel implements Parcelable {

    private String otpType;

    public OtpQueryKeyModel() {
    }

    protected OtpQueryKeyModel(Parcel in) {
        otpType = in.readString();
    }

    public static final Creator<OtpQueryKeyModel> CREATOR = new Creator<OtpQueryKeyModel>() {
        @Override
        public OtpQueryKeyModel createFromParcel(Parcel in) {
            return new OtpQueryKeyModel(in);
        }

        @Override
        public OtpQueryKeyModel[] newArray(int size) {
            return new OtpQueryKeyModel[size];
        }
    };

    public String getOtpType() {
        return otpType;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(otpType);
    }
}
