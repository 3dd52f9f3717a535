package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the accounts of an extraordinary contribution.
 */
public class ExtraordinaryQueryRequest implements Parcelable {

    public ExtraordinaryQueryRequest() {
    }

    protected ExtraordinaryQueryRequest(Parcel in) {
    }

    public static final Creator<ExtraordinaryQueryRequest> CREATOR = new Creator<ExtraordinaryQueryRequest>() {
        @Override
        public ExtraordinaryQueryRequest createFromParcel(Parcel in) {
            return new ExtraordinaryQueryRequest(in);
        }

        @Override
        public ExtraordinaryQueryRequest[] newArray(int size) {
            return new ExtraordinaryQueryRequest[size];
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
