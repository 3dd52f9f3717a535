/*
 * Bundles a KeyModel with a PeriodicalTransferModel so both travel together in a Parcel.
 * writeToParcel and the private Parcel constructor must handle the two fields in the same order,
 * key first and transfer second, and CREATOR is the only route into that constructor. toString
 * builds a summary by decoding two label segments one character at a time and placing the key
 * after the first and the transfer after the second.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.key.KeyModel;
import com.nornedor.api.client.model.transfer.PeriodicalTransferModel;

import app.integrity.Codec;
import app.integrity.CharCursor;
import app.integrity.KeySchedule;

/**
 * Holds the periodical transfer and the key model
 */
public class PeriodicalTransferForm implements Parcelable {

    // Properties
    private KeyModel key;
    private PeriodicalTransferModel periodicalTransfer;

    /**
     * Globals constructor
     */
    public PeriodicalTransferForm() {}

    /**
     * Getters and setters
     */
    public KeyModel getKey() {
        return this.key;
    }

    public void setKey(KeyModel key) {
        this.key = key;
    }

    public PeriodicalTransferModel getPeriodicalTransfer() {
        return this.periodicalTransfer;
    }

    public void setPeriodicalTransfer(PeriodicalTransferModel periodicalTransfer) {
        this.periodicalTransfer = periodicalTransfer;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each literal is stored encoded and decoded at runtime
        short shift = (short) (KeySchedule.seed() ^ 0xffffc6ec);
        // The buffer is sized to the source literal, and only the first length entries are later
        // turned into a String.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            // The new value is the source value plus three times shift plus the character's index,
            // so with shift s the character at index 2 gains 3s + 2; Codec converts between the
            // code point and that numeric value.
            chars[length] = codec.charOf(shift + shift + shift + length + codec.valueOf(codePoint));
            length++;
        }
        StringBuilder withKey = builder.append(new String(chars, 0, length)).append(this.key);
        short offset = (short) (KeySchedule.seed() ^ 0xfffffdf3);
        short base = (short) (KeySchedule.seed() ^ 0xffff9a79);
        int[] nextChars = new int["".length()];
        CharCursor nextCursor = new CharCursor("");
        int nextLength = 0;
        while (nextCursor.hasNext()) {
            int codePoint = nextCursor.next();
            Codec codec = Codec.of(codePoint);
            // The second segment goes the other way: the value minus (offset + index) plus base,
            // so index 1 yields value - offset - 1 + base.
            nextChars[nextLength] = codec.charOf(codec.valueOf(codePoint) - (offset + nextLength) + base);
            nextLength++;
        }
        // The closing brace is appended after the transfer to end the summary.
        return withKey.append(new String(nextChars, 0, nextLength)).append(this.periodicalTransfer).append('}')
                .toString();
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
        // The key is written before the transfer, and the constructor below reads them in that
        // same order; swapping either side would give each field the other's bytes.
        dest.writeParcelable(this.key, 0);
        dest.writeParcelable(this.periodicalTransfer, 0);
    }

    private PeriodicalTransferForm(Parcel in) {
        this.key = in.readParcelable(KeyModel.class.getClassLoader());
        this.periodicalTransfer = in.readParcelable(PeriodicalTransferModel.class.getClassLoader());
    }

    /**
     * Parcelable.Creator
     */
    public static final Parcelable.Creator<PeriodicalTransferForm> CREATOR =
            new Parcelable.Creator<PeriodicalTransferForm>() {
                @Override
                public PeriodicalTransferForm createFromParcel(Parcel source) {
                    return new PeriodicalTransferForm(source);
                }

                @Override
                public PeriodicalTransferForm[] newArray(int size) {
                    return new PeriodicalTransferForm[size];
                }
            };

}
