package com.nornedor.api.client.model.offices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the fatwire status call.
 */
public class FatwireStatusResponse implements Parcelable {

    public FatwireStatusResponse() {
    }

    protected FatwireStatusResponse(Parcel in) {
    }

    public static final Creator<FatwireStatusResponse> CREATOR = new Creator<FatwireStatusResponse>() {
        @Override
        public FatwireStatusResponse createFromParcel(Parcel in) {
            return new FatwireStatusResponse(in);
        }

        @Override
        public FatwireStatusResponse[] newArray(int size) {
            return new FatwireStatusResponse[size];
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
