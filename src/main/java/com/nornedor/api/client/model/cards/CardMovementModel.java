package com.nornedor.api.client.model.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card movement as the bank API sends it.
 */
public class CardMovementModel implements Parcelable {

    public CardMovementModel() {
    }

    protected CardMovementModel(Parcel in) {
    }

    public static final Creator<CardMovementModel> CREATOR = new Creator<CardMovementModel>() {
        @Override
        public CardMovementModel createFromParcel(Parcel in) {
            return new CardMovementModel(in);
        }

        @Override
        public CardMovementModel[] newArray(int size) {
            return new CardMovementModel[size];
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
