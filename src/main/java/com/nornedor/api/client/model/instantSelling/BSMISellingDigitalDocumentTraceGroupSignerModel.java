package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signer of a signed document.
 */
public class BSMISellingDigitalDocumentTraceGroupSignerModel implements Parcelable {

    public BSMISellingDigitalDocumentTraceGroupSignerModel() {
    }

    protected BSMISellingDigitalDocumentTraceGroupSignerModel(Parcel in) {
    }

    public static final Creator<BSMISellingDigitalDocumentTraceGroupSignerModel> CREATOR = new Creator<BSMISellingDigitalDocumentTraceGroupSignerModel>() {
        @Override
        public BSMISellingDigitalDocumentTraceGroupSignerModel createFromParcel(Parcel in) {
            return new BSMISellingDigitalDocumentTraceGroupSignerModel(in);
        }

        @Override
        public BSMISellingDigitalDocumentTraceGroupSignerModel[] newArray(int size) {
            return new BSMISellingDigitalDocumentTraceGroupSignerModel[size];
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
