package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fund settlement: the fund it settles.
 */
public class FundSettlementModel implements Parcelable {

    private FundExtendedModel fund;

    public FundSettlementModel() {
    }

    protected FundSettlementModel(Parcel in) {
        fund = in.readParcelable(FundExtendedModel.class.getClassLoader());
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

    public FundExtendedModel getFund() {
        return fund;
    }

    public void setFund(FundExtendedModel fund) {
        this.fund = fund;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fund, flags);
    }
}
