package com.nornedor.api.client.forms.split;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the split movement account debit call.
 */
public class SplitMovementAccountDebitForm implements Parcelable {

    public SplitMovementAccountDebitForm() {
    }

    protected SplitMovementAccountDebitForm(Parcel in) {
    }

    public static final Creator<SplitMovementAccountDebitForm> CREATOR = new Creator<SplitMovementAccountDebitForm>() {
        @Override
        public SplitMovementAccountDebitForm createFromParcel(Parcel in) {
            return new SplitMovementAccountDebitForm(in);
        }

        @Override
        public SplitMovementAccountDebitForm[] newArray(int size) {
            return new SplitMovementAccountDebitForm[size];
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
