package com.nornedor.api.client.forms.insurances.landing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the insurances landing page call.
 */
public class BSMInsurancesLandingPageRequest implements Parcelable {

    public BSMInsurancesLandingPageRequest() {
    }

    protected BSMInsurancesLandingPageRequest(Parcel in) {
    }

    public static final Creator<BSMInsurancesLandingPageRequest> CREATOR = new Creator<BSMInsurancesLandingPageRequest>() {
        @Override
        public BSMInsurancesLandingPageRequest createFromParcel(Parcel in) {
            return new BSMInsurancesLandingPageRequest(in);
        }

        @Override
        public BSMInsurancesLandingPageRequest[] newArray(int size) {
            return new BSMInsurancesLandingPageRequest[size];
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
