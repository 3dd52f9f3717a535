package com.nornedor.api.client.forms.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the card movements credit split call.
 */
public class CardMovementsCreditSplitForm implements Parcelable {

    public CardMovementsCreditSplitForm() {
    }

    protected CardMovementsCreditSplitForm(Parcel in) {
    }

    public static final Creator<CardMovementsCreditSplitForm> CREATOR = new Creator<CardMovementsCreditSplitForm>() {
        @Override
        public CardMovementsCreditSplitForm createFromParcel(Parcel in) {
            return new CardMovementsCreditSplitForm(in);
        }

        @Override
        public CardMovementsCreditSplitForm[] newArray(int size) {
            return new CardMovementsCreditSplitForm[size];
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
