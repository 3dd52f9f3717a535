package com.nornedor.api.client.model.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A session of the user.
 */
public class SessionModel implements Parcelable {

    public SessionModel() {
    }

    protected SessionModel(Parcel in) {
    }

    public static final Creator<SessionModel> CREATOR = new Creator<SessionModel>() {
        @Override
        public SessionModel createFromParcel(Parcel in) {
            return new SessionModel(in);
        }

        @Override
        public SessionModel[] newArray(int size) {
            return new SessionModel[size];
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
