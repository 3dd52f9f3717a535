package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Subscription fund detail as the bank API sends it.
 */
public class SubscriptionFundDetailModel implements Parcelable {

    public SubscriptionFundDetailModel() {
    }

    protected SubscriptionFundDetailModel(Parcel in) {
    }

    public static final Creator<SubscriptionFundDetailModel> CREATOR = new Creator<SubscriptionFundDetailModel>() {
        @Override
        public SubscriptionFundDetailModel createFromParcel(Parcel in) {
            return new SubscriptionFundDetailModel(in);
        }

        @Override
        public SubscriptionFundDetailModel[] newArray(int size) {
            return new SubscriptionFundDetailModel[size];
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
