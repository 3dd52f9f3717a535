/*
 * Carries a DocumentModel and three strings between Android components as a Parcel, and its
 * toString labels each value. writeToParcel and the Parcel constructor must keep the same order:
 * the nested document first, then form, typePDF and versionForm. The document is read with
 * DocumentModel's own class loader, which lets Android find that class's CREATOR.
 */
package com.nornedor.api.client.model.mifid;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.document.DocumentModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class MifidPdfModel implements Parcelable {

    private DocumentModel docPDF;
    private String form;
    private String typePDF;
    private String versionForm;

    public MifidPdfModel() {
    }

    /**
     * If null was written for docPDF, readParcelable returns null here. writeParcelable records a
     * null marker for that case.
     */
    public MifidPdfModel(Parcel in) {
        docPDF = in.readParcelable(DocumentModel.class.getClassLoader());
        form = in.readString();
        typePDF = in.readString();
        versionForm = in.readString();
    }

    /**
     * The nested write passes 0 rather than the caller's flags, so DocumentModel never sees the
     * flags given to this method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(docPDF, 0);
        dest.writeString(form);
        dest.writeString(typePDF);
        dest.writeString(versionForm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DocumentModel getDocPDF() {
        return docPDF;
    }

    public void setDocPDF(DocumentModel docPDF) {
        this.docPDF = docPDF;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getTypePDF() {
        return typePDF;
    }

    public void setTypePDF(String typePDF) {
        this.typePDF = typePDF;
    }

    public String getVersionForm() {
        return versionForm;
    }

    public void setVersionForm(String versionForm) {
        this.versionForm = versionForm;
    }

    // Field labels are stored encoded and decoded code point by code point at runtime.
    @Override
    public String toString() {
        // Builds labelled text the same way as the other models: a decoded label, the value and a
        // closing quote for each of the four fields, then a brace.
        StringBuilder builder = new StringBuilder();
        short key = (short) (XorShiftRandom.seed() ^ 0x3464);
        short key1 = (short) (XorShiftRandom.seed() ^ 0x4c41);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Two keys and the position are added to each code point's value. Each key comes from
            // its own seed() call and is cut to 16 bits.
            codePoints[length] = codec.fromValue(key + length + codec.toValue(codePoint) + key1);
            length++;
        }
        // docPDF is appended through its own toString, or as the text null. The labels for form
        // and typePDF come from ZipPatcher.decode and IoUtils.unmask.
        StringBuilder builder1 = builder.append(new String(codePoints, 0, length)).append(docPDF).append('\'')
                .append(ZipPatcher.decode("", (short) (XorShiftRandom.seed() ^ 0x3272))).append(form).append('\'')
                .append(IoUtils.unmask("", (short) (RandomMixer.seed() ^ 0x6fb1),
                (short) (RandomMixer.seed() ^ 0x750c))).append(typePDF).append('\'');
        short key2 = (short) (SplitMixRandom.seed() ^ 0xffffcf1c);
        short key3 = (short) (SplitMixRandom.seed() ^ 0xffffa382);
        int[] codePoints1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Unlike the first loop, key3 is subtracted here rather than added.
            codePoints1[length1] = codec.fromValue(key2 + length1 + codec.toValue(codePoint) - key3);
            length1++;
        }
        return builder1.append(new String(codePoints1, 0, length1)).append(versionForm).append('\'').append('}').toString();
    }

    /**
     * readParcelable in MifidRIAIModel uses this field to rebuild nested instances.
     */
    public static final Creator<MifidPdfModel> CREATOR = new Creator<MifidPdfModel>() {
        @Override
        public MifidPdfModel createFromParcel(Parcel in) {
            return new MifidPdfModel(in);
        }

        @Override
        public MifidPdfModel[] newArray(int size) {
            return new MifidPdfModel[size];
        }
    };
}
