package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of a new extraordinary contribution.
 */
public class ExtraordinaryNewRequest implements Parcelable {

    public ExtraordinaryNewRequest() {
    }

    protected ExtraordinaryNewRequest(Parcel in) {
    }

    public static final Creator<ExtraordinaryNewRequest> CREATOR = new Creator<ExtraordinaryNewRequest>() {
        @Override
        public ExtraordinaryNewRequest createFromParcel(Parcel in) {
            return new ExtraordinaryNewRequest(in);
        }

        @Override
        public ExtraordinaryNewRequest[] newArray(int size) {
            return new ExtraordinaryNewRequest[size];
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
