package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Subscription fund detail list as the bank API sends it.
 */
public class SubscriptionFundDetailListModel implements Parcelable {

    public SubscriptionFundDetailListModel() {
    }

    protected SubscriptionFundDetailListModel(Parcel in) {
    }

    public static final Creator<SubscriptionFundDetailListModel> CREATOR = new Creator<SubscriptionFundDetailListModel>() {
        @Override
        public SubscriptionFundDetailListModel createFromParcel(Parcel in) {
            return new SubscriptionFundDetailListModel(in);
        }

        @Override
        public SubscriptionFundDetailListModel[] newArray(int size) {
            return new SubscriptionFundDetailListModel[size];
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
