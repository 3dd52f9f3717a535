/*
 * Pairs the TransferModel to be cancelled with a KeyModel and moves both through a Parcel,
 * transfer first and key second. The private Parcel constructor, reached through CREATOR, reads
 * them in that same order. toString decodes two label segments at runtime, places the transfer
 * after the first and the key after the second, and ends with a closing brace.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.key.KeyModel;
import com.nornedor.api.client.model.transfer.TransferModel;

import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

/**
 * Holds the transfer to cancel and the key model
 */
public class TransferCancelForm implements Parcelable {

    // Properties
    private KeyModel key;
    private TransferModel transfer;

    /**
     * Globals constructor
     */
    public TransferCancelForm() {}

    /**
     * Getters and setters
     */
    public TransferModel getTransfer() {
        return this.transfer;
    }

    public void setTransfer(TransferModel transfer) {
        this.transfer = transfer;
    }

    public KeyModel getKey() {
        return this.key;
    }

    public void setKey(KeyModel key) {
        this.key = key;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each literal is stored encoded and decoded at runtime
        short offset = (short) (KeySchedule.seed() ^ 0xffffd345);
        // Two seeds are derived here: offset grows with the index and base is subtracted as a
        // fixed amount, so index 2 yields value - offset - 2 - base.
        short base = (short) (KeySchedule.seed() ^ 0xffffaf18);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            chars[length] = codec.charOf(codec.valueOf(codePoint) - (offset + length) - base);
            length++;
        }
        StringBuilder withTransfer = builder.append(new String(chars, 0, length)).append(this.transfer);
        // The second segment takes its seeds from XorShiftRandom and reverses direction, adding
        // nextOffset plus the index and subtracting nextBase.
        short nextOffset = (short) (XorShiftRandom.seed() ^ 0x42d3);
        short nextBase = (short) (XorShiftRandom.seed() ^ 0x4d6e);
        int[] nextChars = new int["".length()];
        CharCursor nextCursor = new CharCursor("");
        int nextLength = 0;
        while (nextCursor.hasNext()) {
            int codePoint = nextCursor.next();
            Codec codec = Codec.of(codePoint);
            nextChars[nextLength] = codec.charOf(nextOffset + nextLength + codec.valueOf(codePoint) - nextBase);
            nextLength++;
        }
        return withTransfer.append(new String(nextChars, 0, nextLength)).append(this.key).append('}').toString();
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
        // The transfer is written before the key, the reverse of the order in which the fields are
        // declared; the constructor below must read in this same order.
        dest.writeParcelable(this.transfer, 0);
        dest.writeParcelable(this.key, 0);
    }

    private TransferCancelForm(Parcel in) {
        this.transfer = in.readParcelable(TransferModel.class.getClassLoader());
        // Reading the key second keeps it aligned with writeToParcel.
        this.key = in.readParcelable(KeyModel.class.getClassLoader());
    }

    /**
     * Parcelable.Creator
     */
    public static final Parcelable.Creator<TransferCancelForm> CREATOR = new Parcelable.Creator<TransferCancelForm>() {
        @Override
        public TransferCancelForm createFromParcel(Parcel source) {
            return new TransferCancelForm(source);
        }

        @Override
        public TransferCancelForm[] newArray(int size) {
            return new TransferCancelForm[size];
        }
    };

}
