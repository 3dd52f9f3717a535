/*
 * Extends the inherited transfer data with a commission code value and financing and
 * trade-insurance flags, and carries them through an Android Parcel. The parcel constructor reads
 * the superclass block and then these three fields in the same order that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor. toString builds a dump of
 * inherited and own values, putting a label before each one. Each label is produced at run time,
 * either by a decoding helper or by an inline loop, using keys taken from seed() calls XORed with
 * constants.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import integrity.ArithOps;
import integrity.ArithHelper;
import integrity.ArithOps2;

public class InternationalTransferModel extends TransferModel{

    /**
     * Free-text value; writeString and readString carry null as null, so an unset value survives a
     * parcel round trip.
     */
    private String commissionCodeValue;
    /**
     * Each flag takes one byte in the parcel: it is written as 1 or 0, and any nonzero byte reads
     * back as true.
     */
    private boolean financing;
    private boolean tradeInsurance;

    /**
     * Leaves the own fields at their defaults (null, false, false) until the setters fill them.
     */
    public InternationalTransferModel() {
    }

    /**
     * Expects the parcel to be positioned where writeToParcel started; super(in) must consume the
     * inherited fields first, so that the three reads below line up with the three writes in the
     * same order.
     */
    public InternationalTransferModel(Parcel in) {
        super(in);
        commissionCodeValue = in.readString();
        financing = in.readByte() != 0;
        tradeInsurance = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the superclass block goes first and the string precedes the two flag
        // bytes, mirroring the parcel constructor; reordering either side alone misreads every
        // later field.
        super.writeToParcel(dest, flags);
        dest.writeString(commissionCodeValue);
        dest.writeByte((byte) (financing ? 1 : 0));
        dest.writeByte((byte) (tradeInsurance ? 1 : 0));
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the parcel constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<InternationalTransferModel> CREATOR = new Parcelable.Creator<InternationalTransferModel>() {
        @Override
        public InternationalTransferModel createFromParcel(Parcel in) {
            return new InternationalTransferModel(in);
        }

        @Override
        public InternationalTransferModel[] newArray(int size) {
            return new InternationalTransferModel[size];
        }
    };

    public String getCommissionCodeValue() {
        return commissionCodeValue;
    }

    public void setCommissionCodeValue(String commissionCodeValue) {
        this.commissionCodeValue = commissionCodeValue;
    }

    public boolean isFinancing() {
        return financing;
    }

    public void setFinancing(boolean financing) {
        this.financing = financing;
    }

    public boolean isTradeInsurance() {
        return tradeInsurance;
    }

    public void setTradeInsurance(boolean tradeInsurance) {
        this.tradeInsurance = tradeInsurance;
    }

    @Override
    public String toString() {
        // Quoted values are closed with a single quote after the value; numeric and boolean values
        // get no quote.
        final StringBuilder sb = new StringBuilder("");
        // The short cast keeps only the low 16 bits, so the upper ones in the mask have no effect:
        // (short)(s ^ 0xffffed4d) equals (short)(s ^ 0xed4d), and a seed of 0 gives 0xed4d, which
        // is -4787 as a short.
        sb.append(ArithHelper.decode("", (short) (KeySchedule.seed() ^ 0xffffed4d))).append(getAccount());
        sb.append(ArithOps.decode("", (short) (SplitMixRandom.seed() ^ 0x3e30))).append(getAccountPayer());
        // This helper takes two keys, each from its own seed() call.
        sb.append(ArithOps2.decode("", (short) (XorShiftRandom.seed() ^ 0x20fb),
                (short) (XorShiftRandom.seed() ^ 0x2790))).append(getAmount());

        // Labels below are stored encoded and decoded character by character.
        short key = (short) (RandomMixer.seed() ^ 0xffffca35);
        // Each char is mapped by its Codec to a number, shifted by twice the key plus its index,
        // and mapped back; with key 10, the char at index 3 moves by 23. length counts the entries
        // written, so the String takes only those.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(key + key + length + codec.toValue(ch));
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getBankName()).append('\'');
        sb.append(PayloadLoader.decode("", (short) (XorShiftRandom.seed() ^ 0xe3e))).append(getBeneficiary());

        // Same scheme with an extra offset: the shift is key + index + offset, with key and offset
        // each from a separate seed() call.
        key = (short) (KeySchedule.seed() ^ 0xffffbe7f);
        short offset = (short) (KeySchedule.seed() ^ 0xffffc497);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(key + length + codec.toValue(ch) + offset);
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getCancelCommission());
        sb.append(ZipPatcher.decode("", (short) (SplitMixRandom.seed() ^ 0x1e81))).append(getCessionCode()).append('\'');

        // Subtracting variant: each value drops by key + index + offset; for example, key 5,
        // offset 2 and index 1 give minus 8.
        key = (short) (KeySchedule.seed() ^ 0xffffaa51);
        offset = (short) (KeySchedule.seed() ^ 0xffffc11b);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(codec.toValue(ch) - (key + length) - offset);
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getCessionDesc()).append('\'');
        sb.append(ZipPatcher.decodeKeyed("", (short) (RandomMixer.seed() ^ 0xffffc3bc),
                (short) (RandomMixer.seed() ^ 0xffffa4b8))).append(getCommissionCode()).append('\'');

        // The value drops by three times the key plus the index.
        key = (short) (RandomMixer.seed() ^ 0xffff96ea);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(codec.toValue(ch) - (key + key + key + length));
            length++;
        }
        // This value is read from the field directly, not through its getter.
        sb.append(new String(codes, 0, length)).append(commissionCodeValue).append('\'');
        sb.append(ArithHelper.decode("", (short) (RandomMixer.seed() ^ 0xffff9682))).append(getDate()).append('\'');
        sb.append(ArithOps.decode("", (short) (RandomMixer.seed() ^ 0xffffd0cf))).append(getDollarDate()).append('\'');
        sb.append(ArithOps2.decode("", (short) (XorShiftRandom.seed() ^ 0x4831),
                (short) (XorShiftRandom.seed() ^ 0x761a))).append(getDollarDateRange()).append('\'');

        // Same form as the bank-name label: twice the key plus the index is added.
        key = (short) (RandomMixer.seed() ^ 0xfffff06b);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(key + key + length + codec.toValue(ch));
            length++;
        }
        sb.append(new String(codes, 0, length)).append(financing);
        sb.append(PayloadLoader.decode("", (short) (KeySchedule.seed() ^ 0xffffdb71))).append(isNational());

        // Additive form with an offset, as for the cancel-commission label.
        key = (short) (RandomMixer.seed() ^ 0xffffff8e);
        offset = (short) (RandomMixer.seed() ^ 0xffffaf0e);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(key + length + codec.toValue(ch) + offset);
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getOpenApiCode()).append('\'');

        // The value drops by key + index, with no offset.
        key = (short) (KeySchedule.seed() ^ 0xffffec44);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(codec.toValue(ch) - (key + length));
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getOperationNumber()).append('\'');

        // Subtracts key + index and then the offset.
        key = (short) (RandomMixer.seed() ^ 0xffffbc27);
        offset = (short) (RandomMixer.seed() ^ 0xffff8eb3);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(codec.toValue(ch) - (key + length) - offset);
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getPurpose()).append('\'');
        sb.append(ZipPatcher.decodeKeyed("", (short) (RandomMixer.seed() ^ 0xffffb6d0),
                (short) (RandomMixer.seed() ^ 0xffffb932))).append(getPurpose()).append('\'');
        sb.append(ArithOps.decodeText("", (short) (XorShiftRandom.seed() ^ 0x2f7e))).append(isSalary());
        sb.append(ArithHelper.decode("", (short) (XorShiftRandom.seed() ^ 0x636b))).append(getSequenceNumber()).append('\'');
        sb.append(ArithOps.decode("", (short) (RandomMixer.seed() ^ 0xffffbd79))).append(getTipoTransferencia()).append('\'');

        // Mixed signs: subtracts key + index, then adds the offset, so with key 7, offset 3 and
        // index 2 the value falls by 6.
        key = (short) (XorShiftRandom.seed() ^ 0x4deb);
        offset = (short) (XorShiftRandom.seed() ^ 0x19c7);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(codec.toValue(ch) - (key + length) + offset);
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getTotalAmount());
        sb.append(PayloadLoader.decodeText("", (short) (KeySchedule.seed() ^ 0xffffa828))).append(tradeInsurance);

        // The value drops by twice the key plus the index.
        key = (short) (XorShiftRandom.seed() ^ 0x61e4);
        codes = new int["".length()];
        cursor = new CharCursor("");
        length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.fromValue(codec.toValue(ch) - (key + key + length));
            length++;
        }
        sb.append(new String(codes, 0, length)).append(getTransferCommission());
        // The closing brace ends the dump; the last value is not quoted.
        sb.append('}');
        return sb.toString();
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
