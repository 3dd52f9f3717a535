package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Subscription order fund as the bank API sends it.
 */
public class SubscriptionOrderFundModel implements Parcelable {

    public SubscriptionOrderFundModel() {
    }

    protected SubscriptionOrderFundModel(Parcel in) {
    }

    public static final Creator<SubscriptionOrderFundModel> CREATOR = new Creator<SubscriptionOrderFundModel>() {
        @Override
        public SubscriptionOrderFundModel createFromParcel(Parcel in) {
            return new SubscriptionOrderFundModel(in);
        }

        @Override
        public SubscriptionOrderFundModel[] newArray(int size) {
            return new SubscriptionOrderFundModel[size];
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
