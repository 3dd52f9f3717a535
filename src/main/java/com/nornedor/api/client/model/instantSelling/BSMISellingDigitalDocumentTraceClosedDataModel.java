/*
 * Carries the closing data of a digital document trace, a closing date and a reason, both held as
 * plain strings with no date parsing. Gson fills the fields from the JSON keys named in the
 * annotations. The same two fields cross Android process boundaries through a Parcel in a fixed
 * order. toString builds its labels at runtime, one character at a time, and appends the raw field
 * values between them.
 */
package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class BSMISellingDigitalDocumentTraceClosedDataModel implements Parcelable {

    /**
     * Gson binds through these annotation values, not through the field names. A field can be
     * renamed without affecting parsing, but changing a value stops the matching JSON key from
     * being read.
     */
    @SerializedName("fechaCierre")
    public String closedDate;

    @SerializedName("motivo")
    public String reason;

    public BSMISellingDigitalDocumentTraceClosedDataModel() {
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // closedDate is written before reason, and the Parcel constructor reads them in that same
        // order. Either value may be null.
        dest.writeString(this.closedDate);
        dest.writeString(this.reason);
    }

    /**
     * Reached only through CREATOR. Swapping these two reads would exchange the date and the
     * reason.
     */
    private BSMISellingDigitalDocumentTraceClosedDataModel(Parcel in) {
        this.closedDate = in.readString();
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<BSMISellingDigitalDocumentTraceClosedDataModel> CREATOR = new Parcelable.Creator<BSMISellingDigitalDocumentTraceClosedDataModel>() {
        @Override
        public BSMISellingDigitalDocumentTraceClosedDataModel createFromParcel(Parcel source) {
            return new BSMISellingDigitalDocumentTraceClosedDataModel(source);
        }

        @Override
        public BSMISellingDigitalDocumentTraceClosedDataModel[] newArray(int size) {
            return new BSMISellingDigitalDocumentTraceClosedDataModel[size];
        }
    };

    @Override
    public String toString() {
        // Labels and values alternate in this order: the first label, closedDate, a second label
        // from unmask, reason, then the last label.
        StringBuilder builder = new StringBuilder();
        // Some labels are decoded inline, one character at a time
        short s = (short) (XorShiftRandom.nextKey() ^ 0x4beb);
        short s1 = (short) (XorShiftRandom.nextKey() ^ 0x8e7);
        int[] is = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int i1 = cursor.next();
            Codec codec = Codec.forChar(i1);
            // Each code is lowered by s + i + s1. With s at 3 and s1 at 2, the character at index
            // 1 drops by 6.
            is[i] = codec.fromCode(codec.toCode(i1) - (s + i) - s1);
            i++;
        }
        // unmask takes two keys, each built from XorShiftRandom.nextKey like the ones above.
        // reason is appended as it stands, so a null prints as null.
        StringBuilder builder1 = builder.append(new String(is, 0, i)).append(closedDate)
                .append(ZipPatcher.unmask("", (short) (XorShiftRandom.nextKey() ^ 0xa8),
                        (short) (XorShiftRandom.nextKey() ^ 0x3cd))).append(reason);
        short s2 = (short) (RandomMixer.nextKey() ^ 0xffffd568);
        int[] is1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int i2 = cursor1.next();
            Codec codec = Codec.forChar(i2);
            // The shift is three times s2 plus the position. With s2 at 2, index 0 drops by 6 and
            // index 4 by 10.
            is1[i1] = codec.fromCode(codec.toCode(i2) - (s2 + s2 + s2 + i1));
            i1++;
        }
        // No closing character is added after the last label, unlike the brace the contract model
        // appends.
        return builder1.append(new String(is1, 0, i1)).toString();
    }
}
