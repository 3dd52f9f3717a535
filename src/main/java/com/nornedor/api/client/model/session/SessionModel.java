package com.nornedor.api.client.model.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A session of the user.
 */
public class SessionModel implements Parcelable {

    private UserModel user;

    public SessionModel() {
    }

    protected SessionModel(Parcel in) {
        user = in.readParcelable(UserModel.class.getClassLoader());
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

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
    }
}
