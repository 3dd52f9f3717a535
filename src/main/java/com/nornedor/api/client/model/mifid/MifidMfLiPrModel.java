/*
 * Holds fourteen nullable string values as a mutable bean that Android can pass between components
 * inside a Parcel. The Parcel constructor reads the strings back in the same order that
 * writeToParcel writes them. CREATOR is how Android reaches that constructor, so all three must
 * change together. toString builds one line of text. For each field it appends text decoded at
 * runtime with keys from seed() calls, then the field value and a closing quote, and it ends with
 * a closing brace.
 */
package com.nornedor.api.client.model.mifid;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class MifidMfLiPrModel implements Parcelable {

    /**
     * All fourteen fields are plain strings with no defaults. They go into the Parcel in this
     * declaration order.
     */
    private String keySec;
    private String respCode;
    private String prCode;
    private String indFilHab;
    private String iproblig;
    private String respNum;
    private String lintType;
    private String respType;
    private String txtLine;
    private String vdefElec;
    private String vdefDate;
    private String vdefImp;
    private String vdefNum;
    private String vdefTxt;

    /**
     * Leaves every field null until the setters fill it.
     */
    public MifidMfLiPrModel() {
    }

    /**
     * Parcel data carries no field names. If this order and the order in writeToParcel differ,
     * each later value lands in the wrong field.
     */
    public MifidMfLiPrModel(Parcel in) {
        keySec = in.readString();
        respCode = in.readString();
        prCode = in.readString();
        indFilHab = in.readString();
        iproblig = in.readString();
        respNum = in.readString();
        lintType = in.readString();
        respType = in.readString();
        txtLine = in.readString();
        vdefElec = in.readString();
        vdefDate = in.readString();
        vdefImp = in.readString();
        vdefNum = in.readString();
        vdefTxt = in.readString();
    }

    /**
     * Writes the fourteen strings by position. writeString accepts null and the constructor reads
     * null back, so unset fields survive the round trip. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keySec);
        dest.writeString(respCode);
        dest.writeString(prCode);
        dest.writeString(indFilHab);
        dest.writeString(iproblig);
        dest.writeString(respNum);
        dest.writeString(lintType);
        dest.writeString(respType);
        dest.writeString(txtLine);
        dest.writeString(vdefElec);
        dest.writeString(vdefDate);
        dest.writeString(vdefImp);
        dest.writeString(vdefNum);
        dest.writeString(vdefTxt);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates the
     * array and leaves each slot null.
     */
    public static final Creator<MifidMfLiPrModel> CREATOR = new Creator<MifidMfLiPrModel>() {
        @Override
        public MifidMfLiPrModel createFromParcel(Parcel in) {
            return new MifidMfLiPrModel(in);
        }

        @Override
        public MifidMfLiPrModel[] newArray(int size) {
            return new MifidMfLiPrModel[size];
        }
    };

    /**
     * The getters return the stored reference. The setters replace it without checks, so they
     * accept null and empty strings alike.
     */
    public String getKeySec() {
        return keySec;
    }

    public void setKeySec(String keySec) {
        this.keySec = keySec;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getPrCode() {
        return prCode;
    }

    public void setPrCode(String prCode) {
        this.prCode = prCode;
    }

    public String getIndFilHab() {
        return indFilHab;
    }

    public void setIndFilHab(String indFilHab) {
        this.indFilHab = indFilHab;
    }

    public String getIproblig() {
        return iproblig;
    }

    public void setIproblig(String iproblig) {
        this.iproblig = iproblig;
    }

    public String getRespNum() {
        return respNum;
    }

    public void setRespNum(String respNum) {
        this.respNum = respNum;
    }

    public String getLintType() {
        return lintType;
    }

    public void setLintType(String lintType) {
        this.lintType = lintType;
    }

    public String getRespType() {
        return respType;
    }

    public void setRespType(String respType) {
        this.respType = respType;
    }

    public String getTxtLine() {
        return txtLine;
    }

    public void setTxtLine(String txtLine) {
        this.txtLine = txtLine;
    }

    public String getVdefElec() {
        return vdefElec;
    }

    public void setVdefElec(String vdefElec) {
        this.vdefElec = vdefElec;
    }

    public String getVdefDate() {
        return vdefDate;
    }

    public void setVdefDate(String vdefDate) {
        this.vdefDate = vdefDate;
    }

    public String getVdefImp() {
        return vdefImp;
    }

    public void setVdefImp(String vdefImp) {
        this.vdefImp = vdefImp;
    }

    public String getVdefNum() {
        return vdefNum;
    }

    public void setVdefNum(String vdefNum) {
        this.vdefNum = vdefNum;
    }

    public String getVdefTxt() {
        return vdefTxt;
    }

    public void setVdefTxt(String vdefTxt) {
        this.vdefTxt = vdefTxt;
    }

    // Field labels are stored encoded and decoded code point by code point at runtime.
    @Override
    public String toString() {
        // One builder collects the whole result. Each loop below decodes a label into an int
        // buffer, and the append chains then add the label, the value and a closing quote.
        StringBuilder builder = new StringBuilder();
        // Only the low 16 bits of seed() ^ constant are kept, read as a signed short. If seed()
        // returned 0, this key would be 0x83db as a short, which is -31781.
        short key = (short) (KeySchedule.seed() ^ 0xffff83db);
        // The buffer is sized by the encoded string's char count, which is never smaller than its
        // code point count, so it cannot overflow. new String later reads only the first length
        // entries.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Each code point's value is shifted by the key plus its position, so the same encoded
            // character decodes differently at different positions. Codec.forCodePoint picks, for
            // each code point, the mapping used to convert into and out of that value.
            codePoints[length] = codec.fromValue(key + length + codec.toValue(codePoint));
            length++;
        }
        // The next four values each get their label from a different decoder, keyed with a fresh
        // seed() result. A null field shows as the text null, because that is what
        // StringBuilder.append produces for a null String.
        StringBuilder builder1 = builder.append(new String(codePoints, 0, length)).append(keySec).append('\'')
                .append(AssetExtractor.decode("",
                (short) (KeySchedule.seed() ^ 0xffffe394))).append(respCode).append('\'')
                .append(IoUtils.decode("", (short) (SplitMixRandom.seed() ^ 0xffff808a),
                (short) (SplitMixRandom.seed() ^ 0xffffc987))).append(prCode).append('\'')
                .append(PayloadLoader.decode("", (short) (RandomMixer.seed() ^ 0xedc)))
                .append(indFilHab).append('\'');
        // From here each label has its own formula. This one subtracts twice the key plus the
        // position, the opposite direction to the first loop.
        short key1 = (short) (XorShiftRandom.seed() ^ 0x581f);
        int[] codePoints1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The shorts are promoted to int, so the sum is computed in int before Codec.fromValue
            // maps it back.
            codePoints1[length1] = codec.fromValue(codec.toValue(codePoint) - (key1 + key1 + length1));
            length1++;
        }
        StringBuilder builder2 = builder1.append(new String(codePoints1, 0, length1)).append(iproblig).append('\'');
        // Two keys from separate seed() calls are both added, together with the position.
        short key2 = (short) (SplitMixRandom.seed() ^ 0xffff82a5);
        short key3 = (short) (SplitMixRandom.seed() ^ 0xffffb2b9);
        int[] codePoints2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints2[length2] = codec.fromValue(key2 + length2 + codec.toValue(codePoint) + key3);
            length2++;
        }
        StringBuilder builder3 = builder2.append(new String(codePoints2, 0, length2)).append(respNum).append('\'');
        // This label subtracts the key plus the position.
        short key4 = (short) (XorShiftRandom.seed() ^ 0x2e27);
        int[] codePoints3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints3[length3] = codec.fromValue(codec.toValue(codePoint) - (key4 + length3));
            length3++;
        }
        StringBuilder builder4 = builder3.append(new String(codePoints3, 0, length3)).append(lintType).append('\'');
        // This label subtracts key5 plus the position, then subtracts key6 as well.
        short key5 = (short) (KeySchedule.seed() ^ 0xffffda95);
        short key6 = (short) (KeySchedule.seed() ^ 0xffffbe6a);
        int[] codePoints4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints4[length4] = codec.fromValue(codec.toValue(codePoint) - (key5 + length4) - key6);
            length4++;
        }
        // txtLine gets its label from ZipPatcher.unmask, which takes two keys, instead of from a
        // local loop.
        StringBuilder builder5 = builder4.append(new String(codePoints4, 0, length4)).append(respType).append('\'')
                .append(ZipPatcher.unmask("", (short) (XorShiftRandom.seed() ^ 0x729e),
                (short) (XorShiftRandom.seed() ^ 0x449))).append(txtLine).append('\'');
        // This label subtracts three times key7 plus the position.
        short key7 = (short) (RandomMixer.seed() ^ 0x23a3);
        int[] codePoints5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints5[length5] = codec.fromValue(codec.toValue(codePoint) - (key7 + key7 + key7 + length5));
            length5++;
        }
        // vdefDate and vdefImp take their labels from two further decoders, each with its own
        // seed-derived key.
        StringBuilder builder6 = builder5.append(new String(codePoints5, 0, length5)).append(vdefElec).append('\'')
                .append(ReflectiveLoader.decode("", (short) (XorShiftRandom.seed() ^ 0x2383))).append(vdefDate)
                .append('\'').append(AssetExtractor.decode("", (short) (SplitMixRandom.seed() ^ 0xffffbe7f)))
                .append(vdefImp).append('\'');
        // This label subtracts key8 plus the position and then adds key9.
        short key8 = (short) (SplitMixRandom.seed() ^ 0xffffcad2);
        short key9 = (short) (SplitMixRandom.seed() ^ 0xffff99f1);
        int[] codePoints6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints6[length6] = codec.fromValue(codec.toValue(codePoint) - (key8 + length6) + key9);
            length6++;
        }
        StringBuilder builder7 = builder6.append(new String(codePoints6, 0, length6)).append(vdefNum).append('\'');
        // This label adds twice key10 plus the position.
        short key10 = (short) (SplitMixRandom.seed() ^ 0xffffb0e5);
        int[] codePoints7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints7[length7] = codec.fromValue(key10 + key10 + length7 + codec.toValue(codePoint));
            length7++;
        }
        // The last label, vdefTxt and its quote come next, and a closing brace ends the text.
        return builder7.append(new String(codePoints7, 0, length7)).append(vdefTxt).append('\'').append('}').toString();
    }
}
