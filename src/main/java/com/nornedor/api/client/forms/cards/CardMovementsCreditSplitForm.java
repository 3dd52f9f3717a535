package com.nornedor.api.client.forms.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card Movements Credit Split Form of the bank API.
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
