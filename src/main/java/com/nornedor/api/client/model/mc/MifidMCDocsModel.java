package com.nornedor.api.client.model.mc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document of a MiFID MC workflow.
 */
public class MifidMCDocsModel implements Parcelable {

    public MifidMCDocsModel() {
    }

    protected MifidMCDocsModel(Parcel in) {
    }

    public static final Creator<MifidMCDocsModel> CREATOR = new Creator<MifidMCDocsModel>() {
        @Override
        public MifidMCDocsModel createFromParcel(Parcel in) {
            return new MifidMCDocsModel(in);
        }

        @Override
        public MifidMCDocsModel[] newArray(int size) {
            return new MifidMCDocsModel[size];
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
