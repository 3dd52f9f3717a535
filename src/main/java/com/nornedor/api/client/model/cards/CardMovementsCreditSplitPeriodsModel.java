package com.nornedor.api.client.model.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card movements credit split periods as the bank API sends it.
 */
public class CardMovementsCreditSplitPeriodsModel implements Parcelable {

    public CardMovementsCreditSplitPeriodsModel() {
    }

    protected CardMovementsCreditSplitPeriodsModel(Parcel in) {
    }

    public static final Creator<CardMovementsCreditSplitPeriodsModel> CREATOR = new Creator<CardMovementsCreditSplitPeriodsModel>() {
        @Override
        public CardMovementsCreditSplitPeriodsModel createFromParcel(Parcel in) {
            return new CardMovementsCreditSplitPeriodsModel(in);
        }

        @Override
        public CardMovementsCreditSplitPeriodsModel[] newArray(int size) {
            return new CardMovementsCreditSplitPeriodsModel[size];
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
