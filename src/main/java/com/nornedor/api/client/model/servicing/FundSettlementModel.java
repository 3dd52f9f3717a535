package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fund settlement.
 */
public class FundSettlementModel implements Parcelable {

    public FundSettlementModel() {
    }

    protected FundSettlementModel(Parcel in) {
    }

    public static final Creator<FundSettlementModel> CREATOR = new Creator<FundSettlementModel>() {
        @Override
        public FundSettlementModel createFromParcel(Parcel in) {
            return new FundSettlementModel(in);
        }

        @Override
        public FundSettlementModel[] newArray(int size) {
            return new FundSettlementModel[size];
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
