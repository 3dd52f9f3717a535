/*
 * Carries a promo layer code and its status as a Parcelable. writeToParcel writes the two strings,
 * and the private Parcel constructor that CREATOR calls reads them back in the same order.
 * toString decodes two labels one character at a time at runtime, then puts each field after its
 * label in quotes and ends with a closing brace.
 */
package com.nornedor.api.client.forms.promolayers;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;

public class PromoLayerForm implements Parcelable {
    private String layerCode;

    private String status;

    /**
     * Both fields stay null until a setter runs; writeString and readString carry a null string
     * through a Parcel unchanged.
     */
    public PromoLayerForm() {
    }

    public static final Parcelable.Creator<PromoLayerForm> CREATOR =
            new Parcelable.Creator<PromoLayerForm>() {
                public PromoLayerForm createFromParcel(Parcel source) {
                    return new PromoLayerForm(source);
                }

                public PromoLayerForm[] newArray(int size) {
                    return new PromoLayerForm[size];
                }
            };

    public String getLayerCode() {
        return layerCode;
    }

    public void setLayerCode(String layerCode) {
        this.layerCode = layerCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Etiquetas decodificadas carácter a carácter
        short firstOffset = (short) (RandomMixer.value() ^ 0xffffb870);
        // For each code point of the literal, its Codec turns it into a code, the code is shifted
        // by firstOffset plus the character's position, and the result is turned back into a
        // character. The same character therefore decodes differently at different positions.
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.next();
            Codec codec = Codec.forChar(codePoint);
            firstChars[firstLength] = codec.fromCode(firstOffset + firstLength + codec.toCode(codePoint));
            firstLength++;
        }
        sb.append(new String(firstChars, 0, firstLength)).append(layerCode).append('\'');
        // The second label's shift is three times secondOffset plus the position, so it is keyed
        // differently from the first label.
        short secondOffset = (short) (SplitMixRandom.value() ^ 0x2e18);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.next();
            Codec codec = Codec.forChar(codePoint);
            secondChars[secondLength] = codec.fromCode(secondOffset + secondOffset + secondOffset + secondLength + codec.toCode(codePoint));
            secondLength++;
        }
        return sb.append(new String(secondChars, 0, secondLength)).append(status).append('\'').append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.layerCode);
        dest.writeString(this.status);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; swapping the two reads would
     * swap layerCode and status.
     */
    private PromoLayerForm(Parcel in) {
        this.layerCode = in.readString();
        this.status = in.readString();
    }
}
