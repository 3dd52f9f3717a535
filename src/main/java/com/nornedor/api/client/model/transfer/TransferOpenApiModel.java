/*
 * Adds one text field, openApiCode, to the transfer data inherited from TransferModel and makes
 * the whole object passable through an Android Parcel. The parceling constructor and writeToParcel
 * both let the superclass handle its fields first and then handle openApiCode, so writing and
 * reading follow the same order. toString builds a labelled one-line listing of the inherited
 * getters followed by openApiCode. Its labels are produced at runtime by per-character shifting
 * loops and by helper decode calls, each keyed from a seed() value.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

public class TransferOpenApiModel extends TransferModel {

    /**
     * Android uses this creator to rebuild instances and typed arrays when the object is
     * unparcelled, for example when it travels in an Intent or Bundle.
     */
    public static final Parcelable.Creator<TransferOpenApiModel> CREATOR = new Parcelable.Creator<TransferOpenApiModel>() {

        @Override
        public TransferOpenApiModel createFromParcel(Parcel in) {
            // Delegates to the private parcel constructor, which reads fields in the same order
            // writeToParcel wrote them.
            return new TransferOpenApiModel(in);
        }

        @Override
        public TransferOpenApiModel[] newArray(int size) {
            return new TransferOpenApiModel[size];
        }
    };

    /**
     * The only state this subclass adds; it may be null, and Parcel writeString and readString
     * carry null through unchanged.
     */
    private String openApiCode;

    /**
     * Leaves openApiCode null until setOpenApiCode is called.
     */
    public TransferOpenApiModel() {
    }

    /**
     * Alternates appending a label with appending a getter value, closing some values with a quote
     * and the whole text with a closing brace. Each label is produced either by a helper decode
     * call or by an inline loop that shifts every character code by a key-based amount.
     */
    @Override
    public String toString() {
        // Field labels are decoded at runtime from encoded character data
        StringBuilder builder = new StringBuilder()
                .append(ReflectiveLoader.decodeWithKeys("",
                (short) (RandomMixer.seed() ^ 0xffffc119), (short) (RandomMixer.seed() ^ 0xffff89aa))).append(getAmount())
                .append(ZipPatcher.decode("", (short) (KeySchedule.seed() ^ 0xffffd43a)))
                .append(getPurpose()).append('\'');
        // Casting to short keeps only the low 16 bits of the seed XOR mask, so each key lies
        // between -32768 and 32767.
        short key0 = (short) (KeySchedule.seed() ^ 0xffffcb9e);
        short offset0 = (short) (KeySchedule.seed() ^ 0xffffd0cb);
        // Each decoded code yields one output code, so an array the length of the input can never
        // overflow.
        int[] codes0 = new int["".length()];
        CharCursor cursor0 = new CharCursor("");
        int length0 = 0;
        // The cursor walks the input one character code at a time; the Codec chosen for each code
        // maps it into a number space where the shift is applied and then back.
        while (cursor0.hasNext()) {
            int ch = cursor0.next();
            Codec codec = Codec.of(ch);
            // The shift subtracts key0 plus the position plus offset0, so it grows by one per
            // character; if key0 were 5 and offset0 3, a code of 100 at position 2 would become
            // 90.
            codes0[length0] = codec.fromCode(codec.toCode(ch) - (key0 + length0) - offset0);
            length0++;
        }
        // Only the first length0 entries of the array were filled, so the String is built from
        // exactly that many codes.
        StringBuilder builder1 = builder.append(new String(codes0, 0, length0)).append(getAccount());
        short key1 = (short) (KeySchedule.seed() ^ 0xffffcd98);
        short offset1 = (short) (KeySchedule.seed() ^ 0xffffed50);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Codec codec = Codec.of(ch);
            // Here the shift adds key1 and the position but subtracts offset1.
            codes1[length1] = codec.fromCode(key1 + length1 + codec.toCode(ch) - offset1);
            length1++;
        }
        StringBuilder builder2 = builder1.append(new String(codes1, 0, length1)).append(getBeneficiary());
        short key2 = (short) (RandomMixer.seed() ^ 0xffff8c69);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            Codec codec = Codec.of(ch);
            // Subtracts three times key2 plus the position; there is no separate offset in this
            // variant.
            codes2[length2] = codec.fromCode(codec.toCode(ch) - (key2 + key2 + key2 + length2));
            length2++;
        }
        StringBuilder builder3 = builder2.append(new String(codes2, 0, length2)).append(getDate()).append('\'')
                .append(ReflectiveLoader.decodeWithKey("", (short) (KeySchedule.seed() ^ 0xffffc58e)))
                .append(getAccountPayer());
        short key3 = (short) (XorShiftRandom.seed() ^ 0x230);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            Codec codec = Codec.of(ch);
            // Adds three times key3 plus the position to each code.
            codes3[length3] = codec.fromCode(key3 + key3 + key3 + length3 + codec.toCode(ch));
            length3++;
        }
        StringBuilder builder4 = builder3.append(new String(codes3, 0, length3)).append(isNational());
        short key4 = (short) (RandomMixer.seed() ^ 0xfffff7e1);
        short offset4 = (short) (RandomMixer.seed() ^ 0xffffba3c);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            Codec codec = Codec.of(ch);
            // Subtracts key4 plus the position and then adds offset4 back.
            codes4[length4] = codec.fromCode(codec.toCode(ch) - (key4 + length4) + offset4);
            length4++;
        }
        StringBuilder builder5 = builder4.append(new String(codes4, 0, length4)).append(isSalary());
        short key5 = (short) (SplitMixRandom.seed() ^ 0x2850);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.next();
            Codec codec = Codec.of(ch);
            // Adds twice key5 plus the position to each code.
            codes5[length5] = codec.fromCode(key5 + key5 + length5 + codec.toCode(ch));
            length5++;
        }
        StringBuilder builder6 = builder5.append(new String(codes5, 0, length5)).append(getSequenceNumber()).append('\'');
        short key6 = (short) (KeySchedule.seed() ^ 0xffffc145);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.next();
            Codec codec = Codec.of(ch);
            // Subtracts twice key6 plus the position.
            codes6[length6] = codec.fromCode(codec.toCode(ch) - (key6 + key6 + length6));
            length6++;
        }
        StringBuilder builder7 = builder6.append(new String(codes6, 0, length6)).append(getReference()).append('\'');
        short key7 = (short) (KeySchedule.seed() ^ 0xffffb1a3);
        short offset7 = (short) (KeySchedule.seed() ^ 0xffff9322);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.next();
            Codec codec = Codec.of(ch);
            // Adds key7, the position and offset7 together.
            codes7[length7] = codec.fromCode(key7 + length7 + codec.toCode(ch) + offset7);
            length7++;
        }
        StringBuilder builder8 = builder7.append(new String(codes7, 0, length7)).append(getOperationNumber()).append('\'')
                .append(ZipPatcher.decode("", (short) (SplitMixRandom.seed() ^ 0x709c)))
                .append(getTotalAmount())
                .append(IoUtils.decode("",
                (short) (SplitMixRandom.seed() ^ 0x59a5), (short) (SplitMixRandom.seed() ^ 0x4438)))
                .append(getTransferCommission());
        short key8 = (short) (XorShiftRandom.seed() ^ 0xe3d);
        short offset8 = (short) (XorShiftRandom.seed() ^ 0x2d22);
        int[] codes8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int ch = cursor8.next();
            Codec codec = Codec.of(ch);
            // Adds key8 and the position but subtracts offset8.
            codes8[length8] = codec.fromCode(key8 + length8 + codec.toCode(ch) - offset8);
            length8++;
        }
        StringBuilder builder9 = builder8.append(new String(codes8, 0, length8)).append(getCommissionCode()).append('\'');
        short key9 = (short) (KeySchedule.seed() ^ 0xffff973a);
        int[] codes9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int length9 = 0;
        while (cursor9.hasNext()) {
            int ch = cursor9.next();
            Codec codec = Codec.of(ch);
            // Subtracts three times key9 plus the position.
            codes9[length9] = codec.fromCode(codec.toCode(ch) - (key9 + key9 + key9 + length9));
            length9++;
        }
        StringBuilder builder10 = builder9.append(new String(codes9, 0, length9)).append(getCancelCommission());
        short key10 = (short) (XorShiftRandom.seed() ^ 0x915);
        int[] codes10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int length10 = 0;
        while (cursor10.hasNext()) {
            int ch = cursor10.next();
            Codec codec = Codec.of(ch);
            // The simplest variant, which adds only key10 and the position.
            codes10[length10] = codec.fromCode(key10 + length10 + codec.toCode(ch));
            length10++;
        }
        StringBuilder builder11 = builder10.append(new String(codes10, 0, length10)).append(getCessionCode()).append('\'')
                .append(AssetExtractor.decode("", (short) (KeySchedule.seed() ^ 0xffffd460)))
                .append(getCessionDesc()).append('\'');
        short key11 = (short) (SplitMixRandom.seed() ^ 0x7db);
        short offset11 = (short) (SplitMixRandom.seed() ^ 0x2c0c);
        int[] codes11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int length11 = 0;
        while (cursor11.hasNext()) {
            int ch = cursor11.next();
            Codec codec = Codec.of(ch);
            // Subtracts key11 plus the position and then adds offset11.
            codes11[length11] = codec.fromCode(codec.toCode(ch) - (key11 + length11) + offset11);
            length11++;
        }
        StringBuilder builder12 = builder11.append(new String(codes11, 0, length11)).append(getDollarDate()).append('\'');
        short key12 = (short) (SplitMixRandom.seed() ^ 0x6d58);
        int[] codes12 = new int["".length()];
        CharCursor cursor12 = new CharCursor("");
        int length12 = 0;
        while (cursor12.hasNext()) {
            int ch = cursor12.next();
            Codec codec = Codec.of(ch);
            // Adds twice key12 plus the position.
            codes12[length12] = codec.fromCode(key12 + key12 + length12 + codec.toCode(ch));
            length12++;
        }
        StringBuilder builder13 = builder12.append(new String(codes12, 0, length12)).append(getDollarDateRange()).append('\'');
        short key13 = (short) (SplitMixRandom.seed() ^ 0x6222);
        int[] codes13 = new int["".length()];
        CharCursor cursor13 = new CharCursor("");
        int length13 = 0;
        while (cursor13.hasNext()) {
            int ch = cursor13.next();
            Codec codec = Codec.of(ch);
            // Subtracts twice key13 plus the position.
            codes13[length13] = codec.fromCode(codec.toCode(ch) - (key13 + key13 + length13));
            length13++;
        }
        // openApiCode is appended last and quoted, followed by the closing brace that ends the
        // listing.
        return builder13.append(new String(codes13, 0, length13)).append(openApiCode).append('\'').append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must go first, because the parcel constructor calls super(in)
        // before reading openApiCode.
        super.writeToParcel(dest, flags);
        // Parcels are read strictly in write order, so any field added here must also be read at
        // the same point in the parcel constructor.
        dest.writeString(openApiCode);
    }

    /**
     * Kept private so that unparcelling goes through CREATOR.
     */
    private TransferOpenApiModel(Parcel in) {
        super(in);
        // Reads the string that writeToParcel wrote last, which restores openApiCode, or null if
        // null was written.
        openApiCode = in.readString();
    }

    @Override
    public String getOpenApiCode() {
        return openApiCode;
    }

    @Override
    public void setOpenApiCode(String openApiCode) {
        // Plain assignment; null is accepted and is later written to the parcel as null.
        this.openApiCode = openApiCode;
    }
}
