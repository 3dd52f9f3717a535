/*
 * Carries a list of accounts plus the inherited amount field and copies both through an Android
 * Parcel. writeToParcel stores the list as one Serializable object and then the amount as a
 * Parcelable; the private Parcel constructor reads them back in the same order, and CREATOR calls
 * that constructor. getTitle always returns an empty string.
 */
package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

import java.util.ArrayList;

/**
 * The Class AccountCreditModel.
 */
public class AccountCreditModel extends BaseProductModel implements Parcelable {

    /** Accounts in it */
    private ArrayList<AccountModel> accounts;

    /**
     * Instantiates a new accountCredit model.
     */
    public AccountCreditModel() {
        // Starting with an empty list means getAccounts returns a non-null list until setAccounts
        // stores something else.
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
        // The parcel constructor reads these two values in this exact order, so any new field must
        // be added to both methods at the same position.
        dest.writeSerializable(accounts);
        dest.writeParcelable(amount, flags);
    }

    private AccountCreditModel(final Parcel parcel){
        // The cast is unchecked; if a null list was written, readSerializable gives back null
        // here.
        accounts = (ArrayList<AccountModel>) parcel.readSerializable();
        amount = parcel.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AccountCreditModel> CREATOR = new Parcelable.Creator<AccountCreditModel>() {
        @Override
        public AccountCreditModel createFromParcel(final Parcel source) {
            return new AccountCreditModel(source);
        }

        @Override
        public AccountCreditModel[] newArray(final int size) {
            return new AccountCreditModel[size];
        }
    };
}
