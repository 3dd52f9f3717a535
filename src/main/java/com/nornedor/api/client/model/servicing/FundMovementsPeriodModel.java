package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The movements of a fund in one period.
 */
public class FundMovementsPeriodModel implements Parcelable {

    private String periodType;
    private String periodDate;
    private FundMovementsListModel fundMovementsListModel;

    public FundMovementsPeriodModel() {
    }

    protected FundMovementsPeriodModel(Parcel in) {
        periodType = in.readString();
        periodDate = in.readString();
        fundMovementsListModel = in.readParcelable(FundMovementsListModel.class.getClassLoader());
    }

    public static final Creator<FundMovementsPeriodModel> CREATOR = new Creator<FundMovementsPeriodModel>() {
        @Override
        public FundMovementsPeriodModel createFromParcel(Parcel in) {
            return new FundMovementsPeriodModel(in);
        }

        @Override
        public FundMovementsPeriodModel[] newArray(int size) {
            return new FundMovementsPeriodModel[size];
        }
    };

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getPeriodDate() {
        return periodDate;
    }

    public void setPeriodDate(String periodDate) {
        this.periodDate = periodDate;
    }

    public FundMovementsListModel getFundMovementsListModel() {
        return fundMovementsListModel;
    }

    public void setFundMovementsListModel(FundMovementsListModel fundMovementsListModel) {
        this.fundMovementsListModel = fundMovementsListModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(periodType);
        dest.writeString(periodDate);
        dest.writeParcelable(fundMovementsListModel, flags);
    }
}
