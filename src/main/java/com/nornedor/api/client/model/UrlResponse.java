package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer that carries a URL.
 */
public class UrlResponse implements Parcelable {

    private String url;

    public UrlResponse() {
    }

    protected UrlResponse(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public static final Creator<UrlResponse> CREATOR = new Creator<UrlResponse>() {
        @Override
        public UrlResponse createFromParcel(Parcel in) {
            return new UrlResponse(in);
        }

        @Override
        public UrlResponse[] newArray(int size) {
            return new UrlResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
