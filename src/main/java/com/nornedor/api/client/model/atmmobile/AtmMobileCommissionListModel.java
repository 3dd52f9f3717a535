/*
 * Carries a list of commission models between Android components as a Parcelable. writeToParcel
 * writes the list, and CREATOR rebuilds an instance through the private Parcel constructor, which
 * reads the entries back with CommissionModel's class loader.
 */
package com.nornedor.api.client.model.atmmobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.CommissionModel;

import java.util.ArrayList;

import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;

public class AtmMobileCommissionListModel implements Parcelable {

    private ArrayList<CommissionModel> commissions;

    public AtmMobileCommissionListModel() {
        // default constructor
    }

    public ArrayList<CommissionModel> getCommissions() {
        return commissions;
    }

    public void setCommissions(ArrayList<CommissionModel> commissions) {
        this.commissions = commissions;
    }

    @Override
    public String toString() {
        // The label is decoded with a key built from a RandomMixer value XORed with a constant and
        // cut to a short, then followed by the list's own text.
        return PayloadLoader.decode("",
                (short) (RandomMixer.mix() ^ 0xffff9bb3)) + commissions + "";
    }

    // ----------------------------------------------- //
    //  PARCELABLE
    // ----------------------------------------------- //

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.commissions);
    }

    public static final Creator<AtmMobileCommissionListModel> CREATOR = new Creator<AtmMobileCommissionListModel>() {

        @Override
        public AtmMobileCommissionListModel createFromParcel(Parcel source) {
            return new AtmMobileCommissionListModel(source);
        }

        @Override
        public AtmMobileCommissionListModel[] newArray(int size) {
            return new AtmMobileCommissionListModel[size];
        }
    };

    /**
     * A fresh list is always created here because the field starts null, and readList appends into
     * it, so a list written as null is read back empty.
     */
    private AtmMobileCommissionListModel(Parcel in) {
        if (this.commissions == null) {
            this.commissions = new ArrayList<>();
        }

        in.readList(this.commissions, CommissionModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
