package com.nornedor.api.client.forms.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the funding boundaries fees simulation call.
 */
public class BSMFundingBoundariesFeesSimulationForm implements Parcelable {

    public BSMFundingBoundariesFeesSimulationForm() {
    }

    protected BSMFundingBoundariesFeesSimulationForm(Parcel in) {
    }

    public static final Creator<BSMFundingBoundariesFeesSimulationForm> CREATOR = new Creator<BSMFundingBoundariesFeesSimulationForm>() {
        @Override
        public BSMFundingBoundariesFeesSimulationForm createFromParcel(Parcel in) {
            return new BSMFundingBoundariesFeesSimulationForm(in);
        }

        @Override
        public BSMFundingBoundariesFeesSimulationForm[] newArray(int size) {
            return new BSMFundingBoundariesFeesSimulationForm[size];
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
