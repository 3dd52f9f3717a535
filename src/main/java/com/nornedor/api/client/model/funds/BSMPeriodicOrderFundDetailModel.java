/*
 * Carries the detail record of one fund as plain fields and lets Android pass it between
 * components through a Parcel. writeToParcel flattens the fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * lists form one contract and must change together. Amount values are nested AmountModel
 * parcelables, every other field is a String, and any field may be null. toString joins label text
 * built at runtime with each field value into one description, in an order that differs slightly
 * from the parcel order.
 */
package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;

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

/**
 * Bean della risposta al web service del dettaglio fondo
 *
 */
public class  BSMPeriodicOrderFundDetailModel implements Parcelable {

    /**
     * No field is validated when set, either through a setter or from a Parcel.
     */
    private String comissionGes;
    private AmountModel currentBalance;
    private String fundClass;
    private String fundCode;
    private String fundName;
    private String fundType;
    private String indShare;
    private String info;
    private String isin;
    private AmountModel liquidationValue;
    private String longDescription;
    private String mainFund;
    private AmountModel minimum;
    private AmountModel minimumBalance;
    private String partAccount;
    private AmountModel peAmount;
    private AmountModel shareNumber;
    private String type;
    private String priceDate;

    /**
     * Leaves every field null until callers fill it through the setters.
     */
    public BSMPeriodicOrderFundDetailModel (){}

    /**
     * Reads fields in exactly the sequence writeToParcel writes them: string, amount, seven
     * strings, amount, two strings, two amounts, string, two amounts, two strings. A swapped or
     * extra read shifts every later field and yields wrong values or a failed read. Nested amounts
     * are read with AmountModel's class loader so the framework can instantiate that class, and a
     * null written by writeParcelable comes back as null.
     */
    public BSMPeriodicOrderFundDetailModel(Parcel in) {
        comissionGes = in.readString();
        currentBalance =  in.readParcelable(AmountModel.class.getClassLoader());
        fundClass = in.readString();
        fundCode = in.readString();
        fundName = in.readString();
        fundType = in.readString();
        indShare = in.readString();
        info = in.readString();
        isin = in.readString();
        liquidationValue = in.readParcelable(AmountModel.class.getClassLoader());
        longDescription = in.readString();
        mainFund = in.readString();
        minimum = in.readParcelable(AmountModel.class.getClassLoader());
        minimumBalance = in.readParcelable(AmountModel.class.getClassLoader());
        partAccount = in.readString();
        peAmount = in.readParcelable(AmountModel.class.getClassLoader());
        shareNumber = in.readParcelable(AmountModel.class.getClassLoader());
        type = in.readString();
        priceDate = in.readString();
    }

    /**
     * Returns 0 because the contents are only strings and nested parcelables, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 19 values whose sequence must match the Parcel constructor one for one. The flags are
     * passed down so each nested AmountModel writes itself under the same conditions as this
     * object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comissionGes);
        dest.writeParcelable(currentBalance, flags);
        dest.writeString(fundClass);
        dest.writeString(fundCode);
        dest.writeString(fundName);
        dest.writeString(fundType);
        dest.writeString(indShare);
        dest.writeString(info);
        dest.writeString(isin);
        dest.writeParcelable(liquidationValue, flags);
        dest.writeString(longDescription);
        dest.writeString(mainFund);
        dest.writeParcelable(minimum, flags);
        dest.writeParcelable(minimumBalance, flags);
        dest.writeString(partAccount);
        dest.writeParcelable(peAmount, flags);
        dest.writeParcelable(shareNumber, flags);
        dest.writeString(type);
        dest.writeString(priceDate);
    }

    /**
     * The Android framework uses this to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the requested size with every slot
     * null.
     */
    public static final Creator<BSMPeriodicOrderFundDetailModel> CREATOR = new Creator<BSMPeriodicOrderFundDetailModel>() {
        @Override
        public BSMPeriodicOrderFundDetailModel createFromParcel(Parcel in) {
            return new BSMPeriodicOrderFundDetailModel(in);
        }

        @Override
        public BSMPeriodicOrderFundDetailModel[] newArray(int size) {
            return new BSMPeriodicOrderFundDetailModel[size];
        }
    };


    /**
     * Accessors have no checks and no copying: a getter returns the stored AmountModel object
     * itself, so changing it changes this record.
     */
    public String getComissionGes() {
        return comissionGes;
    }

    public void setComissionGes(String comissionGes) {
        this.comissionGes = comissionGes;
    }

    public AmountModel getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(AmountModel currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getFundClass() {
        return fundClass;
    }

    public void setFundClass(String fundClass) {
        this.fundClass = fundClass;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getIndShare() {
        return indShare;
    }

    public void setIndShare(String indShare) {
        this.indShare = indShare;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public AmountModel getLiquidationValue() {
        return liquidationValue;
    }

    public void setLiquidationValue(AmountModel liquidationValue) {
        this.liquidationValue = liquidationValue;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getMainFund() {
        return mainFund;
    }

    public void setMainFund(String mainFund) {
        this.mainFund = mainFund;
    }

    public AmountModel getMinimum() {
        return minimum;
    }

    public void setMinimum(AmountModel minimum) {
        this.minimum = minimum;
    }

    public AmountModel getMinimumBalance() {
        return minimumBalance;
    }

    public void setMinimumBalance(AmountModel minimumBalance) {
        this.minimumBalance = minimumBalance;
    }

    public String getPartAccount() {
        return partAccount;
    }

    public void setPartAccount(String partAccount) {
        this.partAccount = partAccount;
    }

    public AmountModel getPeAmount() {
        return peAmount;
    }

    public void setPeAmount(AmountModel peAmount) {
        this.peAmount = peAmount;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public AmountModel getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(AmountModel shareNumber) {
        this.shareNumber = shareNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Builds a one-line description by repeating the same step for each field: a label built at
     * runtime, then the field value, and for most string fields a closing single quote. A closing
     * brace ends the text. Null fields print as the text null, as StringBuilder.append does for
     * null, and amounts print through AmountModel's own toString.
     */
    @Override
    public String toString() {
        // Field labels are stored encoded and decoded at runtime
        StringBuilder builder = new StringBuilder();
        // Each label loop follows one pattern. The codes array is sized to the input length, and
        // every code point read through CharCursor is shifted by an amount built from a 16-bit key
        // and its position. Only the first count entries then become a String. Here the shift is
        // twice the key plus the index, so with key0 = k the third character (count0 = 2) moves
        // down by 2k + 2.
        short key0 = (short) (SplitMixRandom.value() ^ 0x5dad);
        int[] codes0 = new int[""
                .length()];
        CharCursor cursor0 = new CharCursor("");
        int count0 = 0;
        while (cursor0.hasNext()) {
            int ch = cursor0.next();
            Codec codec = Codec.of(ch);
            codes0[count0] = codec.write(codec.read(ch) - (key0 + key0 + count0));
            count0++;
        }
        // These labels come from helper methods that take the key values directly. Each label is
        // appended before its field. fundClass and fundCode are followed by a quote, while the
        // amount currentBalance is not.
        StringBuilder builder1 = builder.append(new String(codes0, 0, count0)).append(comissionGes).append('\'')
                .append(ReflectiveLoader.decode("", (short) (SplitMixRandom.value() ^ 0x2286),
                (short) (SplitMixRandom.value() ^ 0x207e))).append(currentBalance)
                .append(ZipPatcher.decode("", (short) (KeySchedule.value() ^ 0xfffff7bf)))
                .append(fundClass).append('\'')
                .append(IoUtils.decode("", (short) (KeySchedule.value() ^ 0xfffff1e3),
                (short) (KeySchedule.value() ^ 0xffffd690))).append(fundCode).append('\'');
        // This loop uses both a key and a mask: it adds key1 plus the index and subtracts mask1.
        // At index 3, for example, the code point changes by key1 + 3 - mask1.
        short key1 = (short) (SplitMixRandom.value() ^ 0x479d);
        short mask1 = (short) (SplitMixRandom.value() ^ 0xdee);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int count1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Codec codec = Codec.of(ch);
            // The shorts are widened to int before the sum is formed, so the arithmetic cannot
            // wrap at 16 bits before codec.write receives it.
            codes1[count1] = codec.write(key1 + count1 + codec.read(ch) - mask1);
            count1++;
        }
        StringBuilder builder2 = builder1.append(new String(codes1, 0, count1)).append(fundName).append('\'');
        // The shift here is three times the key plus the index. With key2 = k, index 0 moves down
        // by 3k and index 1 moves down by 3k + 1.
        short key2 = (short) (XorShiftRandom.value() ^ 0x30bb);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            Codec codec = Codec.of(ch);
            codes2[count2] = codec.write(codec.read(ch) - (key2 + key2 + key2 + count2));
            count2++;
        }
        StringBuilder builder3 = builder2.append(new String(codes2, 0, count2)).append(fundType).append('\'')
                .append(ReflectiveLoader.decode("",
                (short) (KeySchedule.value() ^ 0xffffc040))).append(indShare).append('\'')
                .append(AssetExtractor.unmask("", (short) (SplitMixRandom.value() ^ 0x6636))).append(info)
                .append('\'');
        // The (short) cast keeps only the low 16 bits. XOR with 0xffffc730 therefore acts on the
        // kept half exactly like XOR with 0xc730, and the upper bits of the constant have no
        // effect.
        short key3 = (short) (KeySchedule.value() ^ 0xffffc730);
        short mask3 = (short) (KeySchedule.value() ^ 0xffff9399);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            Codec codec = Codec.of(ch);
            // Subtracts key3 plus the index and then adds mask3, the same shape the last label
            // loop uses.
            codes3[count3] = codec.write(codec.read(ch) - (key3 + count3) + mask3);
            count3++;
        }
        StringBuilder builder4 = builder3.append(new String(codes3, 0, count3)).append(isin).append('\'');
        // Unlike the earlier loops, this one adds its offset: twice key4 plus the index. With key4
        // = k, index 2 moves up by 2k + 2.
        short key4 = (short) (KeySchedule.value() ^ 0xffff88a0);
        int[] codes4 = new int[""
                .length()];
        CharCursor cursor4 = new CharCursor("");
        int count4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            Codec codec = Codec.of(ch);
            codes4[count4] = codec.write(key4 + key4 + count4 + codec.read(ch));
            count4++;
        }
        StringBuilder builder5 = builder4.append(new String(codes4, 0, count4)).append(liquidationValue);
        // Uses the same doubled-key downward shift as the first loop, with the key taken from
        // RandomMixer instead.
        short key5 = (short) (RandomMixer.value() ^ 0xffffdd3e);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int count5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.next();
            Codec codec = Codec.of(ch);
            codes5[count5] = codec.write(codec.read(ch) - (key5 + key5 + count5));
            count5++;
        }
        // This chain prints priceDate before shareNumber and type, although the parcel stores
        // priceDate last, so the printed order does not follow the parcel order. The strings
        // mainFund and partAccount get closing quotes, and the amounts minimum, minimumBalance and
        // peAmount do not.
        StringBuilder builder6 = builder5.append(new String(codes5, 0, count5)).append(longDescription).append('\'')
                .append(ReflectiveLoader.decode("", (short) (RandomMixer.value() ^ 0xffffa67c),
                (short) (RandomMixer.value() ^ 0xffffd26d))).append(mainFund).append('\'')
                .append(ZipPatcher.decode("", (short) (KeySchedule.value() ^ 0xfffff1bd))).append(minimum)
                .append(IoUtils.decode("",
                (short) (RandomMixer.value() ^ 0xffffaec7), (short) (RandomMixer.value() ^ 0xffffa3b2)))
                .append(minimumBalance)
                .append(ZipPatcher.decode("", (short) (KeySchedule.value() ^ 0xfffffbe9),
                (short) (KeySchedule.value() ^ 0xffff8d06))).append(partAccount).append('\'')
                .append(AssetExtractor.decode("", (short) (XorShiftRandom.value() ^ 0x794)))
                .append(peAmount).append(ReflectiveLoader.decode("", (short) (SplitMixRandom.value() ^ 0x6ff)))
                .append(priceDate);
        // Adds three times key6 plus the index before writing, so index 1 moves up by 3k + 1 for
        // key6 = k.
        short key6 = (short) (XorShiftRandom.value() ^ 0x3c2);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int count6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.next();
            Codec codec = Codec.of(ch);
            codes6[count6] = codec.write(key6 + key6 + key6 + count6 + codec.read(ch));
            count6++;
        }
        StringBuilder builder7 = builder6.append(new String(codes6, 0, count6)).append(shareNumber);
        // The last label pairs a key and a mask like the isin label: it subtracts key7 plus the
        // index and then adds mask7.
        short key7 = (short) (XorShiftRandom.value() ^ 0x6cb4);
        short mask7 = (short) (XorShiftRandom.value() ^ 0x20c1);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int count7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.next();
            Codec codec = Codec.of(ch);
            codes7[count7] = codec.write(codec.read(ch) - (key7 + count7) + mask7);
            count7++;
        }
        // Closes the type value with a quote and the description with a brace. The builder chain
        // ends here, and only the resulting String is returned.
        return builder7.append(new String(codes7, 0, count7)).append(type).append('\'').append('}').toString();
    }

}
