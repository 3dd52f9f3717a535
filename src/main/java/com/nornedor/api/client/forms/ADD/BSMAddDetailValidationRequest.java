package com.nornedor.api.client.forms.ADD;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the add detail validation call.
 */
public class BSMAddDetailValidationRequest implements Parcelable {

    public BSMAddDetailValidationRequest() {
    }

    protected BSMAddDetailValidationRequest(Parcel in) {
    }

    public static final Creator<BSMAddDetailValidationRequest> CREATOR = new Creator<BSMAddDetailValidationRequest>() {
        @Override
        public BSMAddDetailValidationRequest createFromParcel(Parcel in) {
            return new BSMAddDetailValidationRequest(in);
        }

        @Override
        public BSMAddDetailValidationRequest[] newArray(int size) {
            return new BSMAddDetailValidationRequest[size];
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
