package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The key that signs a retrocession: the user's second key.
 */
public class BSMRetrocessionKeyModel implements Parcelable {

    private String password;

    public BSMRetrocessionKeyModel() {
    }

    protected BSMRetrocessionKeyModel(Parcel in) {
        password = in.readString();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static final Creator<BSMRetrocessionKeyModel> CREATOR = new Creator<BSMRetrocessionKeyModel>() {
        @Override
        public BSMRetrocessionKeyModel createFromParcel(Parcel in) {
            return new BSMRetrocessionKeyModel(in);
        }

        @Override
        public BSMRetrocessionKeyModel[] newArray(int size) {
            return new BSMRetrocessionKeyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
    }
}
