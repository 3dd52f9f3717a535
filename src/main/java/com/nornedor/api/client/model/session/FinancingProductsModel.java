package com.nornedor.api.client.model.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Financing products as the bank API sends it.
 */
public class FinancingProductsModel implements Parcelable {

    public FinancingProductsModel() {
    }

    protected FinancingProductsModel(Parcel in) {
    }

    public static final Creator<FinancingProductsModel> CREATOR = new Creator<FinancingProductsModel>() {
        @Override
        public FinancingProductsModel createFromParcel(Parcel in) {
            return new FinancingProductsModel(in);
        }

        @Override
        public FinancingProductsModel[] newArray(int size) {
            return new FinancingProductsModel[size];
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
