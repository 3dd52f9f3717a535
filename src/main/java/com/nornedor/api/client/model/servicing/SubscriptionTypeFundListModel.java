package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Subscription type fund list as the bank API sends it.
 */
public class SubscriptionTypeFundListModel implements Parcelable {

    public SubscriptionTypeFundListModel() {
    }

    protected SubscriptionTypeFundListModel(Parcel in) {
    }

    public static final Creator<SubscriptionTypeFundListModel> CREATOR = new Creator<SubscriptionTypeFundListModel>() {
        @Override
        public SubscriptionTypeFundListModel createFromParcel(Parcel in) {
            return new SubscriptionTypeFundListModel(in);
        }

        @Override
        public SubscriptionTypeFundListModel[] newArray(int size) {
            return new SubscriptionTypeFundListModel[size];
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
