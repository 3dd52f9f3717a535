package com.nornedor.api.client.model.pregrantedcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the activate pregranted card call.
 */
public class BSMActivatePregrantedCardResponse implements Parcelable {

    public BSMActivatePregrantedCardResponse() {
    }

    protected BSMActivatePregrantedCardResponse(Parcel in) {
    }

    public static final Creator<BSMActivatePregrantedCardResponse> CREATOR = new Creator<BSMActivatePregrantedCardResponse>() {
        @Override
        public BSMActivatePregrantedCardResponse createFromParcel(Parcel in) {
            return new BSMActivatePregrantedCardResponse(in);
        }

        @Override
        public BSMActivatePregrantedCardResponse[] newArray(int size) {
            return new BSMActivatePregrantedCardResponse[size];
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
