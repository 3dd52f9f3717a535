package com.nornedor.api.client.forms.movements;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the movement split call.
 */
public class MovementSplitForm implements Parcelable {

    public MovementSplitForm() {
    }

    protected MovementSplitForm(Parcel in) {
    }

    public static final Creator<MovementSplitForm> CREATOR = new Creator<MovementSplitForm>() {
        @Override
        public MovementSplitForm createFromParcel(Parcel in) {
            return new MovementSplitForm(in);
        }

        @Override
        public MovementSplitForm[] newArray(int size) {
            return new MovementSplitForm[size];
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
