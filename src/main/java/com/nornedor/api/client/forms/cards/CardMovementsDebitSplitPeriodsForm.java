package com.nornedor.api.client.forms.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the card movements debit split periods call.
 */
public class CardMovementsDebitSplitPeriodsForm implements Parcelable {

    public CardMovementsDebitSplitPeriodsForm() {
    }

    protected CardMovementsDebitSplitPeriodsForm(Parcel in) {
    }

    public static final Creator<CardMovementsDebitSplitPeriodsForm> CREATOR = new Creator<CardMovementsDebitSplitPeriodsForm>() {
        @Override
        public CardMovementsDebitSplitPeriodsForm createFromParcel(Parcel in) {
            return new CardMovementsDebitSplitPeriodsForm(in);
        }

        @Override
        public CardMovementsDebitSplitPeriodsForm[] newArray(int size) {
            return new CardMovementsDebitSplitPeriodsForm[size];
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
