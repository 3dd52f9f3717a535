package com.nornedor.api.client.forms.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Login request: user name and client session id.
 */
public class SessionForm implements Parcelable {

    private String userName;
    private String csid;

    public SessionForm() {
    }

    protected SessionForm(Parcel in) {
        userName = in.readString();
        csid = in.readString();
    }

    public static final Creator<SessionForm> CREATOR = new Creator<SessionForm>() {
        @Override
        public SessionForm createFromParcel(Parcel in) {
            return new SessionForm(in);
        }

        @Override
        public SessionForm[] newArray(int size) {
            return new SessionForm[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(csid);
    }
}
