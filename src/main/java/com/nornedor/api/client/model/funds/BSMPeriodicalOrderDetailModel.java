/*
 * Holds the detail of one periodical order as plain mutable fields and carries it between Android
 * components through the Parcelable contract. The Parcel constructor and writeToParcel handle the
 * same seventeen values in the same sequence, with the two AmountModel values nested as
 * Parcelables, and CREATOR sends unparceling into that constructor. toString builds a one-line
 * dump in which each field label is produced at runtime, either by an inline per-character offset
 * loop or by a decoder helper, each keyed by a 16-bit value derived from one of the cipher key
 * holders.
 */
package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;

import app.integrity.Codec;
import cipher.FieldNameDecoder;
import cipher.KeyBase;
import cipher.KeyMask;
import cipher.KeyPairDecoder;
import cipher.KeySalt;
import cipher.KeySeed;
import cipher.LabelDecoder;
import cipher.ShortKeyDecoder;
import app.integrity.CharCursor;
import cipher.TextDecoder;

/**
 * Every field starts null, and nothing here checks the content of the text fields, so dates such
 * as startDate or nextDate are kept as raw strings in whatever format the caller supplies.
 */
public class BSMPeriodicalOrderDetailModel implements Parcelable {

    private String operCode;
    private String periodpCode;
    private String ctapart;
    private String status;
    private String startDate;
    private String expirationDate;
    private String nextDate;
    private AmountModel amount;
    private AmountModel impreValue;
    private String inddual;
    private String indreValue;
    private String orderNumOper;
    private String numperio;
    private String porcreva;
    private String origin;
    private String orderType;
    private String revaluation;

    /**
     * Leaves every field null so the instance can be filled through the setters.
     */
    public BSMPeriodicalOrderDetailModel() {
    }

    /**
     * Must read values in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names; swapping two readString calls would silently put one field's text into another.
     * A null written by writeString comes back as null.
     */
    public BSMPeriodicalOrderDetailModel(Parcel in) {
        operCode = in.readString();
        periodpCode = in.readString();
        ctapart = in.readString();
        status = in.readString();
        startDate = in.readString();
        expirationDate = in.readString();
        nextDate = in.readString();
        // The nested AmountModel is read with its own class loader so its CREATOR can be found,
        // and a null written by writeParcelable comes back as null. This read and the next one
        // must stay between nextDate and inddual to match the write side.
        amount = in.readParcelable(AmountModel.class.getClassLoader());
        impreValue = in.readParcelable(AmountModel.class.getClassLoader());
        inddual = in.readString();
        indreValue = in.readString();
        orderNumOper = in.readString();
        numperio = in.readString();
        porcreva = in.readString();
        origin = in.readString();
        orderType = in.readString();
        revaluation = in.readString();
    }

    /**
     * Writes the seventeen values in the order the Parcel constructor reads them; any new field
     * needs a matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operCode);
        dest.writeString(periodpCode);
        dest.writeString(ctapart);
        dest.writeString(status);
        dest.writeString(startDate);
        dest.writeString(expirationDate);
        dest.writeString(nextDate);
        // Nested Parcelables are written with flags 0 rather than the flags passed in, so a write
        // hint given to this object is not forwarded to AmountModel.
        dest.writeParcelable(amount, 0);
        dest.writeParcelable(impreValue, 0);
        dest.writeString(inddual);
        dest.writeString(indreValue);
        dest.writeString(orderNumOper);
        dest.writeString(numperio);
        dest.writeString(porcreva);
        dest.writeString(origin);
        dest.writeString(orderType);
        dest.writeString(revaluation);
    }

    /**
     * The return value is a bitmask of special contents, and 0 means no flag is set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when unparceling, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<BSMPeriodicalOrderDetailModel> CREATOR = new Creator<BSMPeriodicalOrderDetailModel>() {
        @Override
        public BSMPeriodicalOrderDetailModel createFromParcel(Parcel in) {
            return new BSMPeriodicalOrderDetailModel(in);
        }

        @Override
        public BSMPeriodicalOrderDetailModel[] newArray(int size) {
            return new BSMPeriodicalOrderDetailModel[size];
        }
    };

    public String getOperCode() {
        return operCode;
    }

    public void setOperCode(String operCode) {
        this.operCode = operCode;
    }

    public String getPeriodpCode() {
        return periodpCode;
    }

    public void setPeriodpCode(String periodpCode) {
        this.periodpCode = periodpCode;
    }

    public String getCtapart() {
        return ctapart;
    }

    public void setCtapart(String ctapart) {
        this.ctapart = ctapart;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getNextDate() {
        return nextDate;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public AmountModel getAmount() {
        return amount;
    }

    /**
     * Stores the caller's AmountModel reference without copying, so later changes to that object
     * show up here and in anything parceled afterwards.
     */
    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public AmountModel getImpreValue() {
        return impreValue;
    }

    public void setImpreValue(AmountModel impreValue) {
        this.impreValue = impreValue;
    }

    public String getInddual() {
        return inddual;
    }

    public void setInddual(String inddual) {
        this.inddual = inddual;
    }

    public String getIndreValue() {
        return indreValue;
    }

    public void setIndreValue(String indreValue) {
        this.indreValue = indreValue;
    }

    public String getOrderNumOper() {
        return orderNumOper;
    }

    public void setOrderNumOper(String orderNumOper) {
        this.orderNumOper = orderNumOper;
    }

    public String getNumperio() {
        return numperio;
    }

    public void setNumperio(String numperio) {
        this.numperio = numperio;
    }

    public String getPorcreva() {
        return porcreva;
    }

    public void setPorcreva(String porcreva) {
        this.porcreva = porcreva;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRevaluation() {
        return revaluation;
    }

    public void setRevaluation(String revaluation) {
        this.revaluation = revaluation;
    }

    /**
     * Appends a label and then a value for each field in declaration order, following string
     * values with an apostrophe and closing the dump with a brace. A null field prints as the text
     * null through StringBuilder.append(Object), and amount and impreValue use AmountModel's own
     * toString.
     */
    @Override
    public String toString() {
        // The field labels are decoded at runtime from encoded strings.
        StringBuilder builder = new StringBuilder();
        // Casting to short keeps only the low 16 bits of the XOR. In the arithmetic below the
        // short is promoted to int, so operCodeKey + operCodeKey can go beyond the short range
        // without wrapping.
        short operCodeKey = (short) (KeyBase.value() ^ 0x1dc6);
        // The buffer is sized to the source text's length, and only the filled prefix of
        // operCodeLength entries becomes a String, so a loop that yields fewer values than the
        // length leaves no stray zeros in the label.
        int[] operCodeChars = new int["".length()];
        CharCursor operCodeCursor = new CharCursor("");
        int operCodeLength = 0;
        while (operCodeCursor.hasNext()) {
            int codePoint = operCodeCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Each code point is mapped to an offset, shifted up by twice the key plus its
            // position, and mapped back. At position 2 the shift is 2 * operCodeKey + 2, so equal
            // source characters decode differently depending on where they sit.
            operCodeChars[operCodeLength] = mapper.fromOffset(operCodeKey + operCodeKey + operCodeLength + mapper.toOffset(codePoint));
            operCodeLength++;
        }
        StringBuilder builder1 = builder.append(new String(operCodeChars, 0, operCodeLength)).append(operCode).append('\'');
        short periodpCodeKey = (short) (KeySeed.value() ^ 0x4c99);
        int[] periodpCodeChars = new int["".length()];
        CharCursor periodpCodeCursor = new CharCursor("");
        int periodpCodeLength = 0;
        while (periodpCodeCursor.hasNext()) {
            int codePoint = periodpCodeCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Same scheme with the shift subtracted: twice the key plus the position, so position
            // 0 moves down by 2 * periodpCodeKey.
            periodpCodeChars[periodpCodeLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (periodpCodeKey + periodpCodeKey + periodpCodeLength));
            periodpCodeLength++;
        }
        // The ctapart label comes from LabelDecoder with two keys built the same way as the loop
        // keys, and the value is again followed by an apostrophe.
        StringBuilder builder2 = builder1.append(new String(periodpCodeChars, 0, periodpCodeLength)).append(periodpCode).append('\'')
                .append(LabelDecoder.decode("", (short) (KeySeed.value() ^ 0x5d53),
                        (short) (KeySeed.value() ^ 0x3257))).append(ctapart).append('\'');
        short statusKey = (short) (KeyBase.value() ^ 0x1379);
        int[] statusChars = new int["".length()];
        CharCursor statusCursor = new CharCursor("");
        int statusLength = 0;
        while (statusCursor.hasNext()) {
            int codePoint = statusCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Subtracts a single key plus the position, so position 0 is shifted by statusKey
            // alone and position 3 by statusKey + 3.
            statusChars[statusLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (statusKey + statusLength));
            statusLength++;
        }
        StringBuilder builder3 = builder2.append(new String(statusChars, 0, statusLength)).append(status).append('\'');
        // This label also uses startDateShift, which is subtracted after the key and position, so
        // position 1 moves down by startDateKey + 1 + startDateShift.
        short startDateKey = (short) (KeyMask.value() ^ 0xffffcb7d);
        short startDateShift = (short) (KeyMask.value() ^ 0xffffff32);
        int[] startDateChars = new int["".length()];
        CharCursor startDateCursor = new CharCursor("");
        int startDateLength = 0;
        while (startDateCursor.hasNext()) {
            int codePoint = startDateCursor.next();
            Codec mapper = Codec.of(codePoint);
            startDateChars[startDateLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (startDateKey + startDateLength) - startDateShift);
            startDateLength++;
        }
        // The labels for expirationDate and nextDate come from helper decoders instead of an
        // inline loop, and each value is still followed by an apostrophe.
        StringBuilder builder4 = builder3.append(new String(startDateChars, 0, startDateLength)).append(startDate).append('\'')
                .append(FieldNameDecoder.decode("",
                        (short) (KeySalt.value() ^ 0xffffaa71), (short) (KeySalt.value() ^ 0xffff993b)))
                .append(expirationDate).append('\'')
                .append(TextDecoder.decode("", (short) (KeyBase.value() ^ 0x77be))).append(nextDate)
                .append('\'');
        short amountKey = (short) (KeyBase.value() ^ 0x3ed6);
        int[] amountChars = new int["".length()];
        CharCursor amountCursor = new CharCursor("");
        int amountLength = 0;
        while (amountCursor.hasNext()) {
            int codePoint = amountCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Adds the key plus the position. amount is appended without a closing apostrophe
            // because it goes through its object toString, not as quoted text.
            amountChars[amountLength] = mapper.fromOffset(amountKey + amountLength + mapper.toOffset(codePoint));
            amountLength++;
        }
        StringBuilder builder5 = builder4.append(new String(amountChars, 0, amountLength)).append(amount);
        short impreValueKey = (short) (KeyBase.value() ^ 0x2f96);
        int[] impreValueChars = new int["".length()];
        CharCursor impreValueCursor = new CharCursor("");
        int impreValueLength = 0;
        while (impreValueCursor.hasNext()) {
            int codePoint = impreValueCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Adds three times the key plus the position, all in int arithmetic, so the sum does
            // not wrap at 16 bits.
            impreValueChars[impreValueLength] = mapper.fromOffset(impreValueKey + impreValueKey + impreValueKey + impreValueLength + mapper.toOffset(codePoint));
            impreValueLength++;
        }
        // KeyPairDecoder takes two keys and ShortKeyDecoder takes one, and they supply the labels
        // for inddual and indreValue; impreValue itself gets no apostrophe.
        StringBuilder builder6 = builder5.append(new String(impreValueChars, 0, impreValueLength)).append(impreValue)
                .append(KeyPairDecoder.decode("", (short) (KeyBase.value() ^ 0x70a5),
                        (short) (KeyBase.value() ^ 0x785))).append(inddual).append('\'')
                .append(ShortKeyDecoder.decode("", (short) (KeyMask.value() ^ 0xffffd3ed)))
                .append(indreValue).append('\'');
        short orderNumOperKey = (short) (KeyMask.value() ^ 0xffffa965);
        int[] orderNumOperChars = new int["".length()];
        CharCursor orderNumOperCursor = new CharCursor("");
        int orderNumOperLength = 0;
        while (orderNumOperCursor.hasNext()) {
            int codePoint = orderNumOperCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Subtracts twice the key plus the position, the same shape as the periodpCode loop
            // but with a key derived from KeyMask.
            orderNumOperChars[orderNumOperLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (orderNumOperKey + orderNumOperKey + orderNumOperLength));
            orderNumOperLength++;
        }
        StringBuilder builder7 = builder6.append(new String(orderNumOperChars, 0, orderNumOperLength)).append(orderNumOper).append('\'');
        short numperioKey = (short) (KeyMask.value() ^ 0xffff8cb1);
        short numperioShift = (short) (KeyMask.value() ^ 0xffff8d27);
        int[] numperioChars = new int["".length()];
        CharCursor numperioCursor = new CharCursor("");
        int numperioLength = 0;
        while (numperioCursor.hasNext()) {
            int codePoint = numperioCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Adds the key, the position and numperioShift together before mapping back, so
            // position 0 moves up by numperioKey + numperioShift.
            numperioChars[numperioLength] = mapper.fromOffset(numperioKey + numperioLength + mapper.toOffset(codePoint) + numperioShift);
            numperioLength++;
        }
        // The porcreva label is decoded by the one-key overload of FieldNameDecoder.
        StringBuilder builder8 = builder7.append(new String(numperioChars, 0, numperioLength)).append(numperio).append('\'')
                .append(FieldNameDecoder.decode("", (short) (KeySeed.value() ^ 0xff0)))
                .append(porcreva).append('\'');
        short originKey = (short) (KeyMask.value() ^ 0xffffdfe8);
        short originShift = (short) (KeyMask.value() ^ 0xfffff3f0);
        int[] originChars = new int["".length()];
        CharCursor originCursor = new CharCursor("");
        int originLength = 0;
        while (originCursor.hasNext()) {
            int codePoint = originCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Subtracts the key plus the position and then originShift.
            originChars[originLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (originKey + originLength) - originShift);
            originLength++;
        }
        StringBuilder builder9 = builder8.append(new String(originChars, 0, originLength)).append(origin).append('\'');
        short orderTypeKey = (short) (KeyBase.value() ^ 0x6893);
        short orderTypeShift = (short) (KeyBase.value() ^ 0x2430);
        int[] orderTypeChars = new int["".length()];
        CharCursor orderTypeCursor = new CharCursor("");
        int orderTypeLength = 0;
        while (orderTypeCursor.hasNext()) {
            int codePoint = orderTypeCursor.next();
            Codec mapper = Codec.of(codePoint);
            // Adds the key plus the position and subtracts orderTypeShift.
            orderTypeChars[orderTypeLength] = mapper.fromOffset(orderTypeKey + orderTypeLength + mapper.toOffset(codePoint) - orderTypeShift);
            orderTypeLength++;
        }
        // The revaluation label comes from TextDecoder, and the closing brace ends the dump.
        return builder9.append(new String(orderTypeChars, 0, orderTypeLength)).append(orderType).append('\'')
                .append(TextDecoder.decode("", (short) (KeySalt.value() ^ 0xfffffa01)))
                .append(revaluation).append('\'').append('}').toString();
    }
}
