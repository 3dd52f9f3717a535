package com.nornedor.api.client.forms.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the card movements credit split periods call.
 */
public class CardMovementsCreditSplitPeriodsForm implements Parcelable {

    public CardMovementsCreditSplitPeriodsForm() {
    }

    protected CardMovementsCreditSplitPeriodsForm(Parcel in) {
    }

    public static final Creator<CardMovementsCreditSplitPeriodsForm> CREATOR = new Creator<CardMovementsCreditSplitPeriodsForm>() {
        @Override
        public CardMovementsCreditSplitPeriodsForm createFromParcel(Parcel in) {
            return new CardMovementsCreditSplitPeriodsForm(in);
        }

        @Override
        public CardMovementsCreditSplitPeriodsForm[] newArray(int size) {
            return new CardMovementsCreditSplitPeriodsForm[size];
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
