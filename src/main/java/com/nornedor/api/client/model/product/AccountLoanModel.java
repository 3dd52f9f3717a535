/*
 * Carries a list of accounts plus the inherited amount field and copies both through an Android
 * Parcel. writeToParcel writes the list element by element with writeList and then the amount as a
 * Parcelable. The private Parcel constructor reads them back in that same order, and CREATOR calls
 * that constructor.
 */
package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

import java.util.ArrayList;

/**
 * The Class AccountLoanModel.
 */
public class AccountLoanModel extends BaseProductModel implements Parcelable {

    /** Account loan in it */
    private ArrayList<AccountModel> accounts;

    /**
     * Instantiates a new accountLoan model.
     */
    public AccountLoanModel() {
        accounts = new ArrayList<AccountModel>();
    }

    /**
     * Gets the accounts
     *
     * @return the accounts
     */
    public ArrayList<AccountModel> getAccounts() {
        return accounts;
    }

    /**
     * Sets the accounts.
     *
     * @param accounts
     *            the new accounts to set
     */
    public void setAccounts(final ArrayList<AccountModel> accounts) {
        this.accounts = accounts;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Its counterpart is readList in the parcel constructor, so the list and the amount must
        // stay in this order in both methods.
        dest.writeList(accounts);
        dest.writeParcelable(amount, flags);
    }

    public static final Parcelable.Creator<AccountLoanModel> CREATOR = new Parcelable.Creator<AccountLoanModel>() {
        @Override
        public AccountLoanModel createFromParcel(final Parcel source) {
            return new AccountLoanModel(source);
        }

        @Override
        public AccountLoanModel[] newArray(final int size) {
            return new AccountLoanModel[size];
        }
    };

    private AccountLoanModel(final Parcel in){
        // The field has no initializer and this constructor does not call the public one, so
        // accounts is always null here. A new list is therefore always created, because readList
        // adds elements into an existing list rather than returning one.
        if (accounts == null) {
            accounts = new ArrayList<AccountModel>();
        }

        in.readList(accounts, AccountModel.class.getClassLoader());
        amount = in.readParcelable(AmountModel.class.getClassLoader());
    }
}
