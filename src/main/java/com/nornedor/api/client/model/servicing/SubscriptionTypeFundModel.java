package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Subscription type fund as the bank API sends it.
 */
public class SubscriptionTypeFundModel implements Parcelable {

    public SubscriptionTypeFundModel() {
    }

    protected SubscriptionTypeFundModel(Parcel in) {
    }

    public static final Creator<SubscriptionTypeFundModel> CREATOR = new Creator<SubscriptionTypeFundModel>() {
        @Override
        public SubscriptionTypeFundModel createFromParcel(Parcel in) {
            return new SubscriptionTypeFundModel(in);
        }

        @Override
        public SubscriptionTypeFundModel[] newArray(int size) {
            return new SubscriptionTypeFundModel[size];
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
