package com.nornedor.api.client.forms.ADD;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the ADD (third-party detail) call.
 */
public class ADDForm implements Parcelable {

    public ADDForm() {
    }

    protected ADDForm(Parcel in) {
    }

    public static final Creator<ADDForm> CREATOR = new Creator<ADDForm>() {
        @Override
        public ADDForm createFromParcel(Parcel in) {
            return new ADDForm(in);
        }

        @Override
        public ADDForm[] newArray(int size) {
            return new ADDForm[size];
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
