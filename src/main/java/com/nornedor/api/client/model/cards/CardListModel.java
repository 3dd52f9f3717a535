package com.nornedor.api.client.model.cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card list as the bank API sends it.
 */
public class CardListModel implements Parcelable {

    public CardListModel() {
    }

    protected CardListModel(Parcel in) {
    }

    public static final Creator<CardListModel> CREATOR = new Creator<CardListModel>() {
        @Override
        public CardListModel createFromParcel(Parcel in) {
            return new CardListModel(in);
        }

        @Override
        public CardListModel[] newArray(int size) {
            return new CardListModel[size];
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
