package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer's card.
 */
public class CardModel implements Parcelable {

    public CardModel() {
    }

    protected CardModel(Parcel in) {
    }

    public static final Creator<CardModel> CREATOR = new Creator<CardModel>() {
        @Override
        public CardModel createFromParcel(Parcel in) {
            return new CardModel(in);
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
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
