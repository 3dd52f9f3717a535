package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An operation context of a signed document.
 */
public class BSMISellingDigitalDocumentTraceGroupOperationContextModel implements Parcelable {

    public BSMISellingDigitalDocumentTraceGroupOperationContextModel() {
    }

    protected BSMISellingDigitalDocumentTraceGroupOperationContextModel(Parcel in) {
    }

    public static final Creator<BSMISellingDigitalDocumentTraceGroupOperationContextModel> CREATOR = new Creator<BSMISellingDigitalDocumentTraceGroupOperationContextModel>() {
        @Override
        public BSMISellingDigitalDocumentTraceGroupOperationContextModel createFromParcel(Parcel in) {
            return new BSMISellingDigitalDocumentTraceGroupOperationContextModel(in);
        }

        @Override
        public BSMISellingDigitalDocumentTraceGroupOperationContextModel[] newArray(int size) {
            return new BSMISellingDigitalDocumentTraceGroupOperationContextModel[size];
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
