package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a new extraordinary contribution.
 */
public class ExtraordinaryNewResponse implements Parcelable {

    public ExtraordinaryNewResponse() {
    }

    protected ExtraordinaryNewResponse(Parcel in) {
    }

    public static final Creator<ExtraordinaryNewResponse> CREATOR = new Creator<ExtraordinaryNewResponse>() {
        @Override
        public ExtraordinaryNewResponse createFromParcel(Parcel in) {
            return new ExtraordinaryNewResponse(in);
        }

        @Override
        public ExtraordinaryNewResponse[] newArray(int size) {
            return new ExtraordinaryNewResponse[size];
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
