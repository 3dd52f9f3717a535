/*
 * Wraps a single OwnTransferModel so that it can travel through an Android Parcel as one nested
 * parcelable. writeToParcel stores it with writeParcelable, and the private parcel constructor
 * reads it back, with CREATOR joining the two. toString puts a decoded label before the wrapped
 * model.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.RandomMixer;
import integrity.ArithHelper;

public class OwnTransferResponseModel implements Parcelable {

    private OwnTransferModel transfer;

    public OwnTransferResponseModel() {
    }

    public OwnTransferModel getTransfer() {
        return transfer;
    }

    public void setTransfer(OwnTransferModel transfer) {
        this.transfer = transfer;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        // The key uses only the low 16 bits of seed() XOR the mask.
        sb.append(ArithHelper.decode("", (short) (RandomMixer.seed() ^ 0xffffa74b))).append(transfer);
        sb.append("");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class with its data, and a null transfer reads back
        // as null.
        dest.writeParcelable(transfer, 0);
    }

    public static final Creator<OwnTransferResponseModel> CREATOR = new Creator<OwnTransferResponseModel>() {
        @Override
        public OwnTransferResponseModel createFromParcel(Parcel in) {
            return new OwnTransferResponseModel(in);
        }

        @Override
        public OwnTransferResponseModel[] newArray(int size) {
            return new OwnTransferResponseModel[size];
        }
    };

    private OwnTransferResponseModel(Parcel in) {
        // The model's class loader lets the framework resolve the nested class it finds in the
        // parcel.
        transfer = in.readParcelable(OwnTransferModel.class.getClassLoader());
    }
}
