/*
 * Holds the fields of a request to raise a card's credit limit, optionally for a temporary period,
 * and moves them across Android parcels. writeToParcel and the Parcel constructor handle the same
 * six fields in the same order, and CREATOR calls that constructor. toString joins the field
 * values with label text that helper classes produce at runtime from short keys.
 */
package com.nornedor.api.client.forms.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.CardModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ReflectiveLoader;

public class BSMIncreaseLimitRequest implements Parcelable {

    private String contractNumber;
    private CardModel card;
    private AmountModel newCreditLimit;
    /**
     * The start and end dates are kept as plain strings and are not parsed or checked anywhere in
     * this class.
     */
    private String temporalLimitStartDate;
    private String temporalLimitEndDate;
    private KeyModel key;

    public BSMIncreaseLimitRequest() { }

    /**
     * Reads must follow writeToParcel's order exactly, or values land in the wrong fields. Each
     * nested model is read with its own class's loader so its CREATOR can be found.
     */
    public BSMIncreaseLimitRequest(Parcel in) {
        contractNumber = in.readString();
        card = in.readParcelable(CardModel.class.getClassLoader());
        newCreditLimit = in.readParcelable(AmountModel.class.getClassLoader());
        temporalLimitStartDate = in.readString();
        temporalLimitEndDate = in.readString();
        key = in.readParcelable(KeyModel.class.getClassLoader());
    }

    /**
     * The Parcelable contract needs this static CREATOR to rebuild instances; it simply delegates
     * to the Parcel constructor.
     */
    public static final Creator<BSMIncreaseLimitRequest> CREATOR = new Creator<BSMIncreaseLimitRequest>() {
        @Override
        public BSMIncreaseLimitRequest createFromParcel(Parcel in) {
            return new BSMIncreaseLimitRequest(in);
        }

        @Override
        public BSMIncreaseLimitRequest[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new BSMIncreaseLimitRequest[size];
        }
    };

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public CardModel getCard() {
        return card;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    public AmountModel getNewCreditLimit() {
        return newCreditLimit;
    }

    public void setNewCreditLimit(AmountModel newCreditLimit) {
        this.newCreditLimit = newCreditLimit;
    }

    public String getTemporalLimitStartDate() {
        return temporalLimitStartDate;
    }

    public void setTemporalLimitStartDate(String temporalLimitStartDate) {
        this.temporalLimitStartDate = temporalLimitStartDate;
    }

    public String getTemporalLimitEndDate() {
        return temporalLimitEndDate;
    }

    public void setTemporalLimitEndDate(String temporalLimitEndDate) {
        this.temporalLimitEndDate = temporalLimitEndDate;
    }

    public KeyModel getKey() {
        return key;
    }

    public void setKey(KeyModel key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel accepts null strings and null parcelables here, so unset fields survive the round
        // trip as null.
        dest.writeString(contractNumber);
        dest.writeParcelable(card, flags);
        dest.writeParcelable(newCreditLimit, flags);
        dest.writeString(temporalLimitStartDate);
        dest.writeString(temporalLimitEndDate);
        dest.writeParcelable(key, flags);
    }

    @Override
    public String toString() {
        // Each label comes from a helper call with 16-bit keys, each built by XORing a runtime
        // seed or mask with a constant and cast to short, which keeps only the low 16 bits. Null
        // field values are appended by StringBuilder as "null".
        StringBuilder builder = new StringBuilder()
                .append(PayloadLoader.decode("",
                (short) (XorShiftRandom.seed() ^ 0x4d2c))).append(contractNumber)
                .append(PayloadLoader.unscramble("", (short) (SplitMixRandom.seed() ^ 0x6951))).append(card)
                .append('\'')
                .append(ReflectiveLoader.decode("", (short) (SplitMixRandom.seed() ^ 0x7e49),
                (short) (SplitMixRandom.seed() ^ 0x5ba))).append(newCreditLimit).append('\'')
                .append(ZipPatcher.decode("",
                (short) (XorShiftRandom.seed() ^ 0xbc8))).append(temporalLimitStartDate).append('\'');
        // inline decoding of an obfuscated string literal
        short offset = (short) (KeySchedule.mask() ^ 0xffff903e);
        // Each character of the input is decoded by its Codec, shifted down by offset + count +
        // bias, and re-encoded. The shift grows by one per position: with offset 5 and bias 2, the
        // character at count 2 moves down by 9.
        short bias = (short) (KeySchedule.mask() ^ 0xffffe59a);
        // One code slot per input character; count tracks how many slots are filled, so the String
        // built below uses only those.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            codes[count] = codec.encode(codec.decode(ch) - (offset + count) - bias);
            count++;
        }
        // Appends the end date and the last label-and-key pair, then closes the text with a brace.
        return builder.append(new String(codes, 0, count)).append(temporalLimitEndDate).append('\'')
                .append(ZipPatcher.decodeWithKey("", (short) (KeySchedule.mask() ^ 0xffffce2f),
                (short) (KeySchedule.mask() ^ 0xffff89e9))).append(key).append('\'').append('}').toString();
    }

}
