/*
 * Holds one pendingOffice flag and carries it across Android Parcel boundaries. writeToParcel
 * stores the flag as a single byte, and the private Parcel constructor, reached through CREATOR,
 * reads that byte back. toString builds a prefix from code points and then appends the flag and a
 * closing brace.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

public class TransferCancelModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances, so createFromParcel must read fields in the same
     * order that writeToParcel wrote them.
     */
    public static final Parcelable.Creator<TransferCancelModel> CREATOR = new Parcelable.Creator<TransferCancelModel>() {

            @Override
            public TransferCancelModel createFromParcel(Parcel el) {
                return new TransferCancelModel(el);
            }

            @Override
            public TransferCancelModel[] newArray(int size) {
                return new TransferCancelModel[size];
            }
    };

    /**
     * The public no-argument constructor leaves this false.
     */
    private boolean pendingOffice;

    public TransferCancelModel() {}

    public boolean isPendingOffice() {
        return this.pendingOffice;
    }

    public void setPendingOffice(boolean pendingOffice) {
        this.pendingOffice = pendingOffice;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        short key = (short) (XorShiftRandom.next() ^ 0x7020);
        short offset = (short) (XorShiftRandom.next() ^ 0x1b0b);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        // Decodes the obfuscated prefix one code point at a time
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            // Each code point is shifted down by key plus its position, then offset is added back;
            // at position 2 the shift is key + 2.
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + offset);
            length++;
        }
        // Only the first length entries go into the String, so unfilled array slots never appear.
        return builder.append(new String(codePoints, 0, length)).append(this.pendingOffice).append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stored as one byte, 1 for true and 0 for false, which the Parcel constructor reads back.
        parcel.writeByte(this.pendingOffice ? (byte) 1 : 0);
    }

    private TransferCancelModel(Parcel in) {
        boolean z = true;
        // Any nonzero byte counts as true, not only the 1 that writeToParcel writes.
        if (in.readByte() == 0) {
            z = false;
        }
        this.pendingOffice = z;
    }
}
