package com.nornedor.api.client.model.pregrantedcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the pregranted card call.
 */
public class BSMPregrantedCardResponse implements Parcelable {

    public BSMPregrantedCardResponse() {
    }

    protected BSMPregrantedCardResponse(Parcel in) {
    }

    public static final Creator<BSMPregrantedCardResponse> CREATOR = new Creator<BSMPregrantedCardResponse>() {
        @Override
        public BSMPregrantedCardResponse createFromParcel(Parcel in) {
            return new BSMPregrantedCardResponse(in);
        }

        @Override
        public BSMPregrantedCardResponse[] newArray(int size) {
            return new BSMPregrantedCardResponse[size];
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
