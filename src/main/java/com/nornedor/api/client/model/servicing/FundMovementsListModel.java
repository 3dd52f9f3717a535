package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The movements of a fund.
 */
public class FundMovementsListModel implements Parcelable {

    private List<FundMovementModel> fundMovementModelList;

    public FundMovementsListModel() {
    }

    protected FundMovementsListModel(Parcel in) {
        fundMovementModelList = in.createTypedArrayList(FundMovementModel.CREATOR);
    }

    public static final Creator<FundMovementsListModel> CREATOR = new Creator<FundMovementsListModel>() {
        @Override
        public FundMovementsListModel createFromParcel(Parcel in) {
            return new FundMovementsListModel(in);
        }

        @Override
        public FundMovementsListModel[] newArray(int size) {
            return new FundMovementsListModel[size];
        }
    };

    public List<FundMovementModel> getFundMovementModelList() {
        return fundMovementModelList;
    }

    public void setFundMovementModelList(List<FundMovementModel> fundMovementModelList) {
        this.fundMovementModelList = fundMovementModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(fundMovementModelList);
    }
}
