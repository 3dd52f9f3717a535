package com.nornedor.api.client.forms.split;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Split Movement Account Debit Form of the bank API.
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
