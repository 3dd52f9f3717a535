/*
 * Holds one result record as two lists, of MifidMCDocsModel and MifidPdfModel entries, plus five
 * id and result strings, each with a plain getter and setter. Instances move between Android
 * components as a Parcel: writeToParcel flattens the fields, and CREATOR rebuilds them through the
 * Parcel constructor, which must read them in exactly the order they were written. motResult takes
 * two slots in that layout, the sixth and the ninth, and both sides handle it the same way, so the
 * order stays aligned. toString builds a text dump by placing a label, computed at runtime, in
 * front of each field value.
 */
package com.nornedor.api.client.model.mc;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.mifid.MifidPdfModel;

import java.util.ArrayList;
import java.util.List;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class MifidMCModel implements Parcelable {

    /**
     * Null after the no-arg constructor until setDocOutWf is called. The Parcel constructor always
     * sets it to a list.
     */
    private List<MifidMCDocsModel> docOutWf;

    private String idDOCIP;
    private String idDOCKID;
    private String idDeliveryIP;
    private String idDeliveryKID;
    private String motResult;
    private List<MifidPdfModel> pdf;
    private String result;

    public MifidMCModel() {}

    public List<MifidMCDocsModel> getDocOutWf() {
        return docOutWf;
    }

    public void setDocOutWf(List<MifidMCDocsModel> docOutWf) {
        this.docOutWf = docOutWf;
    }

    public String getIdDOCIP() {
        return idDOCIP;
    }

    public void setIdDOCIP(String idDOCIP) {
        this.idDOCIP = idDOCIP;
    }

    public String getIdDOCKID() {
        return idDOCKID;
    }

    public void setIdDOCKID(String idDOCKID) {
        this.idDOCKID = idDOCKID;
    }

    public String getIdDeliveryIP() {
        return idDeliveryIP;
    }

    public void setIdDeliveryIP(String idDeliveryIP) {
        this.idDeliveryIP = idDeliveryIP;
    }

    public String getIdDeliveryKID() {
        return idDeliveryKID;
    }

    public void setIdDeliveryKID(String idDeliveryKID) {
        this.idDeliveryKID = idDeliveryKID;
    }

    public String getMotResult() {
        return motResult;
    }

    public void setMotResult(String motResult) {
        this.motResult = motResult;
    }

    public List<MifidPdfModel> getPdf() {
        return pdf;
    }

    public void setPdf(List<MifidPdfModel> pdf) {
        this.pdf = pdf;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Each label comes either from a helper call or from an inline loop. Every key is the result
     * of a generator call XORed with a constant and cast to short, so only its low 16 bits remain.
     * For example, an XOR result of 0x1234ABCD keeps 0xABCD.
     */
    @Override
    public String toString() {
        // Field labels are kept encoded and decoded on each call.
        StringBuilder builder = new StringBuilder()
                .append(ZipPatcher.decodeString("", (short) (SplitMixRandom.nextCachedInt() ^ 0x2f67),
                        (short) (SplitMixRandom.nextCachedInt() ^ 0x5867))).append(docOutWf);
        short docIpKey = (short) (RandomMixer.nextMixed() ^ 0xffffeb55);
        // The array is sized by char count, but a code point can fill two chars and only one slot.
        // docIpLength counts the slots actually filled, and new String reads only that many.
        int[] docIpChars = new int["".length()];
        CharCursor docIpCursor = new CharCursor("");
        int docIpLength = 0;
        while (docIpCursor.hasNext()) {
            int codePoint = docIpCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Each code point is shifted down by three times the key plus its position, then
            // mapped back through the same Codec. With key 2, the character at index 1 moves down
            // by 2+2+2+1 = 9.
            docIpChars[docIpLength] = codec.fromValue(codec.toValue(codePoint) - (docIpKey + docIpKey + docIpKey + docIpLength));
            docIpLength++;
        }
        builder.append(new String(docIpChars, 0, docIpLength)).append(idDOCIP).append('\'');
        short docKidKey = (short) (KeySchedule.nextKey() ^ 0xffffab87);
        int[] docKidChars = new int["".length()];
        CharCursor docKidCursor = new CharCursor("");
        int docKidLength = 0;
        while (docKidCursor.hasNext()) {
            int codePoint = docKidCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Unlike the previous label, this one shifts up by key plus position. With key 4,
            // index 3 moves up by 7.
            docKidChars[docKidLength] = codec.fromValue(docKidKey + docKidLength + codec.toValue(codePoint));
            docKidLength++;
        }
        builder.append(new String(docKidChars, 0, docKidLength)).append(idDOCKID).append('\'');
        short deliveryIpKey = (short) (KeySchedule.nextKey() ^ 0xffffbbdd);
        int[] deliveryIpChars = new int["".length()];
        CharCursor deliveryIpCursor = new CharCursor("");
        int deliveryIpLength = 0;
        while (deliveryIpCursor.hasNext()) {
            int codePoint = deliveryIpCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Shifts up by three times the key plus position.
            deliveryIpChars[deliveryIpLength] = codec.fromValue(deliveryIpKey + deliveryIpKey + deliveryIpKey + deliveryIpLength + codec.toValue(codePoint));
            deliveryIpLength++;
        }
        builder.append(new String(deliveryIpChars, 0, deliveryIpLength)).append(idDeliveryIP).append('\'');
        short deliveryKidKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x58f2);
        // A second key, applied after the first. With key 5 and shift 2, index 0 moves by -5+2 =
        // -3.
        short deliveryKidShift = (short) (SplitMixRandom.nextCachedInt() ^ 0x23c9);
        int[] deliveryKidChars = new int["".length()];
        CharCursor deliveryKidCursor = new CharCursor("");
        int deliveryKidLength = 0;
        while (deliveryKidCursor.hasNext()) {
            int codePoint = deliveryKidCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            deliveryKidChars[deliveryKidLength] = codec.fromValue(codec.toValue(codePoint) - (deliveryKidKey + deliveryKidLength) + deliveryKidShift);
            deliveryKidLength++;
        }
        // motResult appears here and again at the end of the dump.
        builder.append(new String(deliveryKidChars, 0, deliveryKidLength)).append(idDeliveryKID).append('\'')
                .append(PayloadLoader.decodeText("", (short) (XorShiftRandom.nextInt() ^ 0x4185)))
                .append(motResult).append('\'');
        short pdfKey = (short) (XorShiftRandom.nextInt() ^ 0x1b07);
        int[] pdfChars = new int["".length()];
        CharCursor pdfCursor = new CharCursor("");
        int pdfLength = 0;
        while (pdfCursor.hasNext()) {
            int codePoint = pdfCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Shifts down by twice the key plus position. With key 1, index 2 moves down by 4.
            pdfChars[pdfLength] = codec.fromValue(codec.toValue(codePoint) - (pdfKey + pdfKey + pdfLength));
            pdfLength++;
        }
        builder.append(new String(pdfChars, 0, pdfLength)).append(pdf)
                .append(ReflectiveLoader.decodeLabel("", (short) (RandomMixer.nextMixed() ^ 0xfffff269),
                        (short) (RandomMixer.nextMixed() ^ 0xffffc823))).append(result).append('\'');
        short motResultKey = (short) (XorShiftRandom.nextInt() ^ 0x6b3a);
        int[] motResultChars = new int["".length()];
        CharCursor motResultCursor = new CharCursor("");
        int motResultLength = 0;
        while (motResultCursor.hasNext()) {
            int codePoint = motResultCursor.nextCodePoint();
            Codec codec = Codec.forChar(codePoint);
            // Shifts down by key plus position.
            motResultChars[motResultLength] = codec.fromValue(codec.toValue(codePoint) - (motResultKey + motResultLength));
            motResultLength++;
        }
        return builder.append(new String(motResultChars, 0, motResultLength)).append(motResult).append('\'').append('}').toString();
    }

    // metodi per Parcelable

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back.
        dest.writeList(this.docOutWf);
        dest.writeString(this.idDOCIP);
        dest.writeString(this.idDOCKID);
        dest.writeString(this.idDeliveryIP);
        dest.writeString(this.idDeliveryKID);
        dest.writeString(this.motResult);
        dest.writeList(this.pdf);
        dest.writeString(this.result);
        // This second write of motResult fills the slot that the read on the last line of the
        // Parcel constructor consumes.
        dest.writeString(this.motResult);
    }

    /**
     * Fields start out null here, so each list is created before readList, which adds the parcel's
     * elements into the list it is given.
     */
    public MifidMCModel(Parcel in) {
        if(docOutWf == null){
            docOutWf = new ArrayList<>();
        }
        // The class loader lets the framework resolve the element types stored by writeList.
        in.readList(this.docOutWf, MifidMCDocsModel.class.getClassLoader());
        this.idDOCIP = in.readString();
        this.idDOCKID = in.readString();
        this.idDeliveryIP = in.readString();
        this.idDeliveryKID = in.readString();
        this.motResult = in.readString();
        if(pdf == null){
            pdf = new ArrayList<>();
        }
        in.readList(this.pdf, MifidPdfModel.class.getClassLoader());
        this.result = in.readString();
        // Overwrites the value read earlier with the copy from the ninth slot.
        this.motResult = in.readString();
    }

    /**
     * The Parcelable framework uses this to rebuild instances. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<MifidMCModel> CREATOR = new Creator<MifidMCModel>() {
        @Override
        public MifidMCModel createFromParcel(Parcel source) {
            return new MifidMCModel(source);
        }

        @Override
        public MifidMCModel[] newArray(int size) {
            return new MifidMCModel[size];
        }
    };
}
