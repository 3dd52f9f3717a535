/*
 * Wraps a single PeriodicalTransferModel for passing through an Android Parcel. writeToParcel
 * nests it with writeParcelable, and the private parcel constructor reads it back using that
 * class's loader, with CREATOR tying the two together. toString decodes its label in a loop: each
 * character is turned into a number by its Codec, shifted and turned back, and then the wrapped
 * model and a closing brace follow.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

public class PeriodicalTransferResponseModel implements Parcelable {

    private PeriodicalTransferModel periodicalTransfer;

    public PeriodicalTransferResponseModel() {
    }

    public PeriodicalTransferModel getPeriodicalTransfer() {
        return periodicalTransfer;
    }

    public void setPeriodicalTransfer(PeriodicalTransferModel periodicalTransfer) {
        this.periodicalTransfer = periodicalTransfer;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        // The label is stored encoded and decoded character by character.
        short key = (short) (XorShiftRandom.seed() ^ 0x184d);
        // Each value is shifted by three times the key plus its index; with key 10, the char at
        // index 2 moves by 32. length counts the entries filled, so the String uses only those.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(key + key + key + length + codec.toValue(ch));
            length++;
        }
        sb.append(new String(codes, 0, length)).append(periodicalTransfer);
        // Closes the dump after the wrapped model's own text.
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null periodicalTransfer is written as null and reads back as null.
        dest.writeParcelable(periodicalTransfer, 0);
    }

    public static final Creator<PeriodicalTransferResponseModel> CREATOR = new Creator<PeriodicalTransferResponseModel>() {
        @Override
        public PeriodicalTransferResponseModel createFromParcel(Parcel in) {
            return new PeriodicalTransferResponseModel(in);
        }

        @Override
        public PeriodicalTransferResponseModel[] newArray(int size) {
            return new PeriodicalTransferResponseModel[size];
        }
    };

    private PeriodicalTransferResponseModel(Parcel in) {
        // The class loader lets the framework resolve the nested model's class from the parcel.
        periodicalTransfer = in.readParcelable(PeriodicalTransferModel.class.getClassLoader());
    }
}
