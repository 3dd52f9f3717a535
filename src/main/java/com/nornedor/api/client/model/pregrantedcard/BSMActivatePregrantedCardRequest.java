package com.nornedor.api.client.model.pregrantedcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the activate pregranted card call.
 */
public class BSMActivatePregrantedCardRequest implements Parcelable {

    public BSMActivatePregrantedCardRequest() {
    }

    protected BSMActivatePregrantedCardRequest(Parcel in) {
    }

    public static final Creator<BSMActivatePregrantedCardRequest> CREATOR = new Creator<BSMActivatePregrantedCardRequest>() {
        @Override
        public BSMActivatePregrantedCardRequest createFromParcel(Parcel in) {
            return new BSMActivatePregrantedCardRequest(in);
        }

        @Override
        public BSMActivatePregrantedCardRequest[] newArray(int size) {
            return new BSMActivatePregrantedCardRequest[size];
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
