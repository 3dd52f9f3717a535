/*
 * Pairs a string flag with a MifidPdfModel and passes both through a Parcel. indAI is written
 * before the nested model and read back in that same order.
 */
package com.nornedor.api.client.model.mifid;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.AssetExtractor;
import app.integrity.KeySchedule;
import app.integrity.ReflectiveLoader;
import app.integrity.XorShiftRandom;

public class MifidRIAIModel implements Parcelable {

    private String indAI;
    private MifidPdfModel pdf;

    public MifidRIAIModel() {
    }

    public MifidRIAIModel(Parcel in) {
        indAI = in.readString();
        // The MifidPdfModel class loader lets Android find that class's CREATOR. If null was
        // written for pdf, it reads back as null.
        pdf = in.readParcelable(MifidPdfModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(indAI);
        dest.writeParcelable(pdf, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIndAI() {
        return indAI;
    }

    public void setIndAI(String indAI) {
        this.indAI = indAI;
    }

    public MifidPdfModel getPdf() {
        return pdf;
    }

    public void setPdf(MifidPdfModel pdf) {
        this.pdf = pdf;
    }

    @Override
    public String toString() {
        // Joins two decoded labels with indAI and pdf. String concatenation turns a null into the
        // text null. pdf contributes MifidPdfModel.toString, which in turn includes its
        // DocumentModel.
        return AssetExtractor.unmask("",
                (short) (KeySchedule.seed() ^ 0xffff8823)) + indAI + ""
                + ReflectiveLoader.decode("", (short) (XorShiftRandom.seed() ^ 0x3710)) + pdf + "";
    }

    public static final Creator<MifidRIAIModel> CREATOR = new Creator<MifidRIAIModel>() {
        @Override
        public MifidRIAIModel createFromParcel(Parcel in) {
            return new MifidRIAIModel(in);
        }

        @Override
        public MifidRIAIModel[] newArray(int size) {
            return new MifidRIAIModel[size];
        }
    };
}
