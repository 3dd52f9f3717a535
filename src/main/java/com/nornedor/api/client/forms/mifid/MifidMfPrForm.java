/*
 * Holds eight nullable string fields that are moved between Android components as a Parcel.
 * writeToParcel writes them in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The getters and setters expose each field with no checks.
 * toString builds a readable dump: for each field it appends a label produced at run time, then
 * the field's value and a quote, and it ends with a closing brace.
 */
package com.nornedor.api.client.forms.mifid;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import integrity.LabelDecoder;
import integrity.MaskSource;
import integrity.PairDecoder;
import app.integrity.PayloadLoader;
import app.integrity.SplitMixRandom;
import integrity.TextDecoder;

public class MifidMfPrForm implements Parcelable {

    public MifidMfPrForm() {
    }

    private String keySec;
    private String codePr;
    private String respType;
    private String valueEl;
    private String valueDate;
    private String valueImp;
    private String valueNum;
    private String valueTxt;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping any two lines on
     * either side shifts every later value into the wrong field.
     */
    public MifidMfPrForm(Parcel in) {
        keySec = in.readString();
        codePr = in.readString();
        respType = in.readString();
        valueEl = in.readString();
        valueDate = in.readString();
        valueImp = in.readString();
        valueNum = in.readString();
        valueTxt = in.readString();
    }

    /**
     * Parcel.writeString accepts null, so unset fields come back as null on the other side; flags
     * are ignored because every field is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keySec);
        dest.writeString(codePr);
        dest.writeString(respType);
        dest.writeString(valueEl);
        dest.writeString(valueDate);
        dest.writeString(valueImp);
        dest.writeString(valueNum);
        dest.writeString(valueTxt);
    }

    /**
     * None of the fields is a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; newArray returns an array whose slots start as null for
     * the framework to fill.
     */
    public static final Creator<MifidMfPrForm> CREATOR = new Creator<MifidMfPrForm>() {
        @Override
        public MifidMfPrForm createFromParcel(Parcel in) {
            return new MifidMfPrForm(in);
        }

        @Override
        public MifidMfPrForm[] newArray(int size) {
            return new MifidMfPrForm[size];
        }
    };

    public String getKeySec() {
        return keySec;
    }

    public void setKeySec(String keySec) {
        this.keySec = keySec;
    }

    public String getCodePr() {
        return codePr;
    }

    public void setCodePr(String codePr) {
        this.codePr = codePr;
    }

    public String getRespType() {
        return respType;
    }

    public void setRespType(String respType) {
        this.respType = respType;
    }

    public String getValueEl() {
        return valueEl;
    }

    public void setValueEl(String valueEl) {
        this.valueEl = valueEl;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getValueImp() {
        return valueImp;
    }

    public void setValueImp(String valueImp) {
        this.valueImp = valueImp;
    }

    public String getValueNum() {
        return valueNum;
    }

    public void setValueNum(String valueNum) {
        this.valueNum = valueNum;
    }

    public String getValueTxt() {
        return valueTxt;
    }

    public void setValueTxt(String valueTxt) {
        this.valueTxt = valueTxt;
    }

    /**
     * Each decoder seed is a generator value XORed with a fixed constant and cast to short, so
     * only the low 16 bits of that result reach the decoder.
     */
    @Override
    public String toString() {
        // Field labels are decoded at runtime
        StringBuilder builder = new StringBuilder()
                .append(PayloadLoader.decode("",
                        (short) (SplitMixRandom.next() ^ 0x35a7))).append(keySec).append('\'');
        // The codePr label is built inline: the Codec for each character turns it into a value,
        // adds key plus position plus shift, and maps the sum back. For example, position 2 with
        // key k and shift s gives fromValue(k + 2 + v + s).
        short codePrKey = (short) (KeySchedule.next() ^ 0xffffd522);
        short codePrShift = (short) (KeySchedule.next() ^ 0xffffa099);
        // The buffer is sized to the source length, and codePrLength records how many slots the
        // loop filled, which bounds the String built below.
        int[] codePrChars = new int["".length()];
        CharCursor codePrCursor = new CharCursor("");
        int codePrLength = 0;
        while (codePrCursor.hasNext()) {
            int c = codePrCursor.next();
            Codec codec = Codec.forChar(c);
            codePrChars[codePrLength] = codec.fromValue(codePrKey + codePrLength + codec.toValue(c) + codePrShift);
            codePrLength++;
        }
        // Chains the codePr, respType and valueEl segments; each value is appended directly, so a
        // null field prints as the text null.
        StringBuilder builder1 = builder.append(new String(codePrChars, 0, codePrLength)).append(codePr).append('\'')
                .append(TextDecoder.decode("",
                        (short) (SplitMixRandom.next() ^ 0x6b33))).append(respType).append('\'')
                .append(PairDecoder.decode("", (short) (SplitMixRandom.next() ^ 0x7c49),
                        (short) (SplitMixRandom.next() ^ 0x4bd))).append(valueEl).append('\'');
        // Uses the same scheme as the codePr label, except that the shift is subtracted:
        // fromValue(key + position + v - shift).
        short valueDateKey = (short) (SplitMixRandom.next() ^ 0x3122);
        short valueDateShift = (short) (SplitMixRandom.next() ^ 0x63cd);
        int[] valueDateChars = new int["".length()];
        CharCursor valueDateCursor = new CharCursor("");
        int valueDateLength = 0;
        while (valueDateCursor.hasNext()) {
            int c = valueDateCursor.next();
            Codec codec = Codec.forChar(c);
            valueDateChars[valueDateLength] = codec.fromValue(valueDateKey + valueDateLength + codec.toValue(c) - valueDateShift);
            valueDateLength++;
        }
        StringBuilder builder2 = builder1.append(new String(valueDateChars, 0, valueDateLength)).append(valueDate).append('\'')
                .append(LabelDecoder.decode("", (short) (KeySchedule.next() ^ 0xffffe269)))
                .append(valueImp).append('\'');
        // This label uses only key plus position, with no separate shift; e.g. position 0 gives
        // fromValue(key + v).
        short valueNumKey = (short) (MaskSource.next() ^ 0xffffb071);
        int[] valueNumChars = new int["".length()];
        CharCursor valueNumCursor = new CharCursor("");
        int valueNumLength = 0;
        while (valueNumCursor.hasNext()) {
            int c = valueNumCursor.next();
            Codec codec = Codec.forChar(c);
            valueNumChars[valueNumLength] = codec.fromValue(valueNumKey + valueNumLength + codec.toValue(c));
            valueNumLength++;
        }
        StringBuilder builder3 = builder2.append(new String(valueNumChars, 0, valueNumLength)).append(valueNum).append('\'');
        // The key is added three times, so the offset is 3*key + position, summed as an int before
        // fromValue.
        short valueTxtKey = (short) (MaskSource.next() ^ 0xffffd9ec);
        int[] valueTxtChars = new int["".length()];
        CharCursor valueTxtCursor = new CharCursor("");
        int valueTxtLength = 0;
        while (valueTxtCursor.hasNext()) {
            int c = valueTxtCursor.next();
            Codec codec = Codec.forChar(c);
            valueTxtChars[valueTxtLength] = codec.fromValue(valueTxtKey + valueTxtKey + valueTxtKey + valueTxtLength + codec.toValue(c));
            valueTxtLength++;
        }
        // Closes the last quoted value, then the brace that ends the dump.
        return builder3.append(new String(valueTxtChars, 0, valueTxtLength)).append(valueTxt).append('\'').append('}').toString();
    }
}
