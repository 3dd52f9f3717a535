package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the periodical order call.
 */
public class BSMPeriodicalOrderResponse implements Parcelable {

    public BSMPeriodicalOrderResponse() {
    }

    protected BSMPeriodicalOrderResponse(Parcel in) {
    }

    public static final Creator<BSMPeriodicalOrderResponse> CREATOR = new Creator<BSMPeriodicalOrderResponse>() {
        @Override
        public BSMPeriodicalOrderResponse createFromParcel(Parcel in) {
            return new BSMPeriodicalOrderResponse(in);
        }

        @Override
        public BSMPeriodicalOrderResponse[] newArray(int size) {
            return new BSMPeriodicalOrderResponse[size];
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
