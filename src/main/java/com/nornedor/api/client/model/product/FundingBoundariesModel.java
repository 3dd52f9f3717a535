/*
 * Holds a list of accounts and the inherited amount, and moves both through an Android Parcel with
 * the accounts first and the amount second. The private constructor reads them back in that order,
 * and CREATOR calls it when the platform rebuilds an instance.
 */
package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

import java.util.ArrayList;

public class FundingBoundariesModel extends BaseProductModel implements Parcelable {

    private ArrayList<AccountModel> accounts;

    /**
     * Starting with an empty list keeps getAccounts from returning null on a new model; the amount
     * is not set here.
     */
    public FundingBoundariesModel() {
        accounts = new ArrayList<>();
    }

    public ArrayList<AccountModel> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<AccountModel> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must stay ahead of the amount, because the constructor reads in that order.
        dest.writeList(accounts);
        dest.writeParcelable(amount, flags);
    }

    private FundingBoundariesModel(Parcel in) {
        // The field is null on this path, so a new list is always made for readList to fill.
        if (this.accounts == null)
            this.accounts = new ArrayList<>();
        in.readList(this.accounts, AccountModel.class.getClassLoader());
        this.amount = in.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Creator<FundingBoundariesModel> CREATOR = new Creator<FundingBoundariesModel>() {
        @Override
        public FundingBoundariesModel createFromParcel(Parcel source) {
            return new FundingBoundariesModel(source);
        }

        @Override
        public FundingBoundariesModel[] newArray(int size) {
            return new FundingBoundariesModel[size];
        }
    };
}
