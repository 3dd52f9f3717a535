package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the retrocession call.
 */
public class BSMRetrocessionForm implements Parcelable {

    public BSMRetrocessionForm() {
    }

    protected BSMRetrocessionForm(Parcel in) {
    }

    public static final Creator<BSMRetrocessionForm> CREATOR = new Creator<BSMRetrocessionForm>() {
        @Override
        public BSMRetrocessionForm createFromParcel(Parcel in) {
            return new BSMRetrocessionForm(in);
        }

        @Override
        public BSMRetrocessionForm[] newArray(int size) {
            return new BSMRetrocessionForm[size];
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
