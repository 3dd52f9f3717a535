package com.nornedor.api.client.model.thirdParty.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ADD (third-party detail) validation as the bank API sends it.
 */
public class BSMADDValidationModel implements Parcelable {

    public BSMADDValidationModel() {
    }

    protected BSMADDValidationModel(Parcel in) {
    }

    public static final Creator<BSMADDValidationModel> CREATOR = new Creator<BSMADDValidationModel>() {
        @Override
        public BSMADDValidationModel createFromParcel(Parcel in) {
            return new BSMADDValidationModel(in);
        }

        @Override
        public BSMADDValidationModel[] newArray(int size) {
            return new BSMADDValidationModel[size];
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
