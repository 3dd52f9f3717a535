package com.nornedor.api.client.model.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card movements debit split periods as the bank API sends it.
 */
public class CardMovementsDebitSplitPeriodsModel implements Parcelable {

    public CardMovementsDebitSplitPeriodsModel() {
    }

    protected CardMovementsDebitSplitPeriodsModel(Parcel in) {
    }

    public static final Creator<CardMovementsDebitSplitPeriodsModel> CREATOR = new Creator<CardMovementsDebitSplitPeriodsModel>() {
        @Override
        public CardMovementsDebitSplitPeriodsModel createFromParcel(Parcel in) {
            return new CardMovementsDebitSplitPeriodsModel(in);
        }

        @Override
        public CardMovementsDebitSplitPeriodsModel[] newArray(int size) {
            return new CardMovementsDebitSplitPeriodsModel[size];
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
