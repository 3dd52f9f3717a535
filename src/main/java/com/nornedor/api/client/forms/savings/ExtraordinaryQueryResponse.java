package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Accounts of an extraordinary contribution.
 */
public class ExtraordinaryQueryResponse implements Parcelable {

    public ExtraordinaryQueryResponse() {
    }

    protected ExtraordinaryQueryResponse(Parcel in) {
    }

    public static final Creator<ExtraordinaryQueryResponse> CREATOR = new Creator<ExtraordinaryQueryResponse>() {
        @Override
        public ExtraordinaryQueryResponse createFromParcel(Parcel in) {
            return new ExtraordinaryQueryResponse(in);
        }

        @Override
        public ExtraordinaryQueryResponse[] newArray(int size) {
            return new ExtraordinaryQueryResponse[size];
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
