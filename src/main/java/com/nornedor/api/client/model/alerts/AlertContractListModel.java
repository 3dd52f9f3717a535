/*
 * Carries a list of alert contract models between Android components as a Parcelable.
 * writeToParcel writes the list, and CREATOR rebuilds an instance through the private Parcel
 * constructor, which reads the entries back with AlertContractModel's class loader.
 */
package com.nornedor.api.client.model.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;

public class AlertContractListModel implements Parcelable {

    private ArrayList<AlertContractModel> contracts;

    public AlertContractListModel() {
        // default constructor
    }

    public ArrayList<AlertContractModel> getContracts() {
        return contracts;
    }

    public void setContracts(ArrayList<AlertContractModel> contracts) {
        this.contracts = contracts;
    }

    @Override
    public String toString() {
        // Each label comes from a decoding helper keyed by a generator value XORed with a constant
        // and cut to a short; a null list prints as "null".
        return AssetExtractor.decode("", (short) (RandomMixer.mix() ^ 0xfffff09f))
                + contracts + ReflectiveLoader.decode("", (short) (XorShiftRandom.nextValue() ^ 0x68e8)) + super.toString();
    }

    // ----------------------------------------------- //
    //  PARCELABLE
    // ----------------------------------------------- //

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.contracts);
    }

    public static final Creator<AlertContractListModel> CREATOR = new Creator<AlertContractListModel>() {

        @Override
        public AlertContractListModel createFromParcel(Parcel source) {
            return new AlertContractListModel(source);
        }

        @Override
        public AlertContractListModel[] newArray(int size) {
            return new AlertContractListModel[size];
        }
    };

    /**
     * The field has no initializer, so a new list is always created here before readList appends
     * the stored entries; a list written as null therefore comes back empty rather than null.
     */
    private AlertContractListModel(Parcel in) {
        if (this.contracts == null) {
            this.contracts = new ArrayList<>();
        }

        in.readList(this.contracts, AlertContractModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
