package com.nornedor.api.client.forms.split;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the auto unconfirmed credit split call.
 */
public class AutoUnconfirmedCreditSplitForm implements Parcelable {

    public AutoUnconfirmedCreditSplitForm() {
    }

    protected AutoUnconfirmedCreditSplitForm(Parcel in) {
    }

    public static final Creator<AutoUnconfirmedCreditSplitForm> CREATOR = new Creator<AutoUnconfirmedCreditSplitForm>() {
        @Override
        public AutoUnconfirmedCreditSplitForm createFromParcel(Parcel in) {
            return new AutoUnconfirmedCreditSplitForm(in);
        }

        @Override
        public AutoUnconfirmedCreditSplitForm[] newArray(int size) {
            return new AutoUnconfirmedCreditSplitForm[size];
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
