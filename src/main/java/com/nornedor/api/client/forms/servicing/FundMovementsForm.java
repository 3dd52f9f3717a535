package com.nornedor.api.client.forms.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of the fund movements call.
 */
public class FundMovementsForm implements Parcelable {

    public FundMovementsForm() {
    }

    protected FundMovementsForm(Parcel in) {
    }

    public static final Creator<FundMovementsForm> CREATOR = new Creator<FundMovementsForm>() {
        @Override
        public FundMovementsForm createFromParcel(Parcel in) {
            return new FundMovementsForm(in);
        }

        @Override
        public FundMovementsForm[] newArray(int size) {
            return new FundMovementsForm[size];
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
