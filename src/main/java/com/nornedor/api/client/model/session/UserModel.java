package com.nornedor.api.client.model.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user of a session.
 */
public class UserModel implements Parcelable {

    private int loginType;
    private boolean loggedWithFingerprint;
    private String authenticationType;
    private SecurityOutputModel securityOutput;
    private boolean activeManagement;
    private boolean ces;

    public UserModel() {
    }

    protected UserModel(Parcel in) {
        loginType = in.readInt();
        loggedWithFingerprint = in.readByte() != 0;
        authenticationType = in.readString();
        securityOutput = in.readParcelable(SecurityOutputModel.class.getClassLoader());
        activeManagement = in.readByte() != 0;
        ces = in.readByte() != 0;
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /** Whether the user has a personal manager (active management). */
    public boolean isActiveManagement() {
        return activeManagement;
    }

    public boolean isCes() {
        return ces;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isLoggedWithFingerprint() {
        return loggedWithFingerprint;
    }

    public void setLoggedWithFingerprint(boolean loggedWithFingerprint) {
        this.loggedWithFingerprint = loggedWithFingerprint;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public SecurityOutputModel getSecurityOutput() {
        return securityOutput;
    }

    public void setSecurityOutput(SecurityOutputModel securityOutput) {
        this.securityOutput = securityOutput;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loginType);
        dest.writeByte((byte) (loggedWithFingerprint ? 1 : 0));
        dest.writeString(authenticationType);
        dest.writeParcelable(securityOutput, flags);
        dest.writeByte((byte) (activeManagement ? 1 : 0));
        dest.writeByte((byte) (ces ? 1 : 0));
    }
}
