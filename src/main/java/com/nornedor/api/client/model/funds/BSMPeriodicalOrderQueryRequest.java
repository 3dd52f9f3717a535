package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the periodical order query call.
 */
public class BSMPeriodicalOrderQueryRequest implements Parcelable {

    public BSMPeriodicalOrderQueryRequest() {
    }

    protected BSMPeriodicalOrderQueryRequest(Parcel in) {
    }

    public static final Creator<BSMPeriodicalOrderQueryRequest> CREATOR = new Creator<BSMPeriodicalOrderQueryRequest>() {
        @Override
        public BSMPeriodicalOrderQueryRequest createFromParcel(Parcel in) {
            return new BSMPeriodicalOrderQueryRequest(in);
        }

        @Override
        public BSMPeriodicalOrderQueryRequest[] newArray(int size) {
            return new BSMPeriodicalOrderQueryRequest[size];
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
