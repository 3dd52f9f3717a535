/*
 * Wraps a single TransferModel so it can be passed through a Parcel and rebuilt via CREATOR. The
 * public constructor and the setter fill it by hand, while the private Parcel constructor restores
 * it from the one parcelable that writeToParcel writes. toString joins a label decoded at runtime
 * with the transfer's own text.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.transfer.TransferModel;

import app.integrity.RandomMixer;
import app.integrity.AssetExtractor;

/**
 * Holds the transfer duplicated form
 */
public class TransferDuplicatedForm implements Parcelable {

    // Properties
    private TransferModel transfer;

    /**
     * Globals constructor
     */
    public TransferDuplicatedForm() {}

    /**
     * Getters and setters
     */
    public TransferModel getTransfer() {
        return this.transfer;
    }

    public void setTransfer(TransferModel transfer) {
        this.transfer = transfer;
    }

    @Override
    public String toString() {
        // The literal is stored encoded and decoded at runtime
        return AssetExtractor.decode("", (short) (RandomMixer.seed() ^ 0xffffb482)) + this.transfer + "";
    }

    /**
     * Implements Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single parcelable is the whole payload; any new field must be written here and read
        // in the same order in the constructor.
        dest.writeParcelable(this.transfer, 0);
    }

    private TransferDuplicatedForm(Parcel in) {
        // Uses TransferModel's class loader so the nested type can be resolved when the form is
        // read back.
        this.transfer = in.readParcelable(TransferModel.class.getClassLoader());
    }

    /**
     * Parcelable.Creator
     */
    public static final Parcelable.Creator<TransferDuplicatedForm> CREATOR =
            new Parcelable.Creator<TransferDuplicatedForm>() {
                @Override
                public TransferDuplicatedForm createFromParcel(Parcel source) {
                    return new TransferDuplicatedForm(source);
                }

                @Override
                public TransferDuplicatedForm[] newArray(int size) {
                    return new TransferDuplicatedForm[size];
                }
            };

}
