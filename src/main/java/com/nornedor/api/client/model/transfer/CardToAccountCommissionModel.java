/*
 * Pairs a commission with the account it applies to for a card-to-account transfer, and moves both
 * across Android Parcels. writeToParcel writes the commission and then the account, and the
 * private constructor reached through CREATOR reads them in that same order, so the two methods
 * must change together. toString joins labels made by helper calls with both values.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.CommissionModel;

import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;

public class CardToAccountCommissionModel implements Parcelable {

    public static Creator<CardToAccountCommissionModel> CREATOR = new Creator<CardToAccountCommissionModel>() {
        @Override
        public CardToAccountCommissionModel createFromParcel(Parcel source) {
            return new CardToAccountCommissionModel(source);
        }

        @Override
        public CardToAccountCommissionModel[] newArray(int size) {
            return new CardToAccountCommissionModel[size];
        }
    };
    private CommissionModel commission;
    private AccountModel account;

    public CardToAccountCommissionModel() {
    }

    public CommissionModel getCommission() {
        return commission;
    }

    public void setCommission(CommissionModel commission) {
        this.commission = commission;
    }

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Two helper calls supply the labels; each draws fresh values from KeySchedule or
        // RandomMixer and XORs them with a constant to form its key, so one toString call makes
        // three generator calls.
        builder.append(IoUtils.decodeHeader("", (short) (KeySchedule.nextShort() ^ 59947), (short) (KeySchedule.nextShort() ^ 60500))).append(commission).append(PayloadLoader.decodeText("", (short) (RandomMixer.nextShort() ^ 48914))).append(account).append("");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flags value of 0 is passed instead of the caller's flags; a null field is written as a
        // null entry and readParcelable returns null for it.
        dest.writeParcelable(this.commission, 0);
        dest.writeParcelable(this.account, 0);
    }

    private CardToAccountCommissionModel(Parcel in) {
        this.commission = in.readParcelable(CommissionModel.class.getClassLoader());
        this.account = in.readParcelable(AccountModel.class.getClassLoader());
    }
}
