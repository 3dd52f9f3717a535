package com.nornedor.api.client.forms.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the funding boundaries query call.
 */
public class BSMFundingBoundariesQueryForm implements Parcelable {

    public BSMFundingBoundariesQueryForm() {
    }

    protected BSMFundingBoundariesQueryForm(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesQueryForm> CREATOR = new Creator<BSMFundingBoundariesQueryForm>() {
        @Override
        public BSMFundingBoundariesQueryForm createFromParcel(Parcel in) {
            return new BSMFundingBoundariesQueryForm(in);
        }

        @Override
        public BSMFundingBoundariesQueryForm[] newArray(int size) {
            return new BSMFundingBoundariesQueryForm[size];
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
