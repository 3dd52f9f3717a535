package com.nornedor.api.client.forms.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the subscription funds detail call.
 */
public class SubscriptionFundsDetailForm implements Parcelable {

    public SubscriptionFundsDetailForm() {
    }

    protected SubscriptionFundsDetailForm(Parcel in) {
    }

    public static final Creator<SubscriptionFundsDetailForm> CREATOR = new Creator<SubscriptionFundsDetailForm>() {
        @Override
        public SubscriptionFundsDetailForm createFromParcel(Parcel in) {
            return new SubscriptionFundsDetailForm(in);
        }

        @Override
        public SubscriptionFundsDetailForm[] newArray(int size) {
            return new SubscriptionFundsDetailForm[size];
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
