package com.nornedor.api.client.model.mail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mail of the mailbox with its PDF.
 */
public class MailModel implements Parcelable {

    private String pdfId;

    public MailModel() {
    }

    protected MailModel(Parcel in) {
        pdfId = in.readString();
    }

    public static final Creator<MailModel> CREATOR = new Creator<MailModel>() {
        @Override
        public MailModel createFromParcel(Parcel in) {
            return new MailModel(in);
        }

        @Override
        public MailModel[] newArray(int size) {
            return new MailModel[size];
        }
    };

    public String getPdfId() {
        return pdfId;
    }

    public void setPdfId(String pdfId) {
        this.pdfId = pdfId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pdfId);
    }
}
