/*
 * Pairs a TransferModel with a document format string and moves both through a Parcel. A form
 * built with the public constructor starts with an empty format, and PDF is a ready value for
 * setFormat. writeToParcel writes the transfer and then the format, and the private constructor
 * reads them in that order. toString decodes two label segments at runtime, places the transfer
 * after the first and the format after the second, and ends with a quote and a brace.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.transfer.TransferModel;

import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;

/**
 * Holds the transfer conditions document form
 */
public class TransferCancelConditionsDocumentForm implements Parcelable {

    // Constants
    public static final String PDF = "pdf";

    // Properties
    private TransferModel transfer;
    /**
     * Defaults to an empty string rather than null, though a parcel written with a null format
     * restores it as null.
     */
    private String format = "";

    public TransferCancelConditionsDocumentForm() {}

    private TransferCancelConditionsDocumentForm(Parcel in) {
        this.transfer = in.readParcelable(TransferModel.class.getClassLoader());
        // The format must be read after the transfer to match the write order.
        this.format = in.readString();
    }

    public TransferModel getTransfer() {
        return this.transfer;
    }

    public void setTransfer(TransferModel transfer) {
        this.transfer = transfer;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each literal is stored encoded and decoded at runtime
        short shift = (short) (KeySchedule.seed() ^ 0xffffdc0a);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            // Each character gains twice shift plus its index: with shift s, index 3 becomes value
            // + 2s + 3.
            chars[length] = codec.charOf(shift + shift + length + codec.valueOf(codePoint));
            length++;
        }
        StringBuilder withTransfer = builder.append(new String(chars, 0, length)).append(this.transfer);
        // The second segment takes its seed from RandomMixer rather than KeySchedule, and each
        // character loses twice that shift plus its index.
        short nextShift = (short) (RandomMixer.seed() ^ 0xffff990a);
        int[] nextChars = new int["".length()];
        CharCursor nextCursor = new CharCursor("");
        int nextLength = 0;
        while (nextCursor.hasNext()) {
            int codePoint = nextCursor.next();
            Codec codec = Codec.of(codePoint);
            nextChars[nextLength] = codec.charOf(codec.valueOf(codePoint) - (nextShift + nextShift + nextLength));
            nextLength++;
        }
        // The quote and the brace close the text after the format value.
        return withTransfer.append(new String(nextChars, 0, nextLength)).append(this.format).append('\'')
                .append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.transfer, 0);
        dest.writeString(this.format);
    }

    /**
     * Parcelable.Creator
     */
    public static final Parcelable.Creator<TransferCancelConditionsDocumentForm> CREATOR =
            new Parcelable.Creator<TransferCancelConditionsDocumentForm>() {
                @Override
                public TransferCancelConditionsDocumentForm createFromParcel(Parcel source) {
                    return new TransferCancelConditionsDocumentForm(source);
                }

                @Override
                public TransferCancelConditionsDocumentForm[] newArray(int size) {
                    return new TransferCancelConditionsDocumentForm[size];
                }
            };

}
