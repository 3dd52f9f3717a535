package com.nornedor.api.client.model.document;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document reference.
 */
public class DocumentModel implements Parcelable {

    public DocumentModel() {
    }

    protected DocumentModel(Parcel in) {
    }

    public static final Creator<DocumentModel> CREATOR = new Creator<DocumentModel>() {
        @Override
        public DocumentModel createFromParcel(Parcel in) {
            return new DocumentModel(in);
        }

        @Override
        public DocumentModel[] newArray(int size) {
            return new DocumentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
