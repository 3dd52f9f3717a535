package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request that returns (retrocedes) an ordinary transfer: its message and signing key.
 */
public class BSMOrdinaryRetrocessionForm implements Parcelable {

    private String message;
    private BSMRetrocessionKeyModel securityInput;

    public BSMOrdinaryRetrocessionForm() {
    }

    protected BSMOrdinaryRetrocessionForm(Parcel in) {
        message = in.readString();
        securityInput = in.readParcelable(BSMRetrocessionKeyModel.class.getClassLoader());
    }

    public static final Creator<BSMOrdinaryRetrocessionForm> CREATOR = new Creator<BSMOrdinaryRetrocessionForm>() {
        @Override
        public BSMOrdinaryRetrocessionForm createFromParcel(Parcel in) {
            return new BSMOrdinaryRetrocessionForm(in);
        }

        @Override
        public BSMOrdinaryRetrocessionForm[] newArray(int size) {
            return new BSMOrdinaryRetrocessionForm[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BSMRetrocessionKeyModel getSecurityInput() {
        return securityInput;
    }

    public void setSecurityInput(BSMRetrocessionKeyModel securityInput) {
        this.securityInput = securityInput;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeParcelable(securityInput, flags);
    }
}
