package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Retrocession key as the bank API sends it.
 */
public class BSMRetrocessionKeyModel implements Parcelable {

    public BSMRetrocessionKeyModel() {
    }

    protected BSMRetrocessionKeyModel(Parcel in) {
    }

    public static final Creator<BSMRetrocessionKeyModel> CREATOR = new Creator<BSMRetrocessionKeyModel>() {
        @Override
        public BSMRetrocessionKeyModel createFromParcel(Parcel in) {
            return new BSMRetrocessionKeyModel(in);
        }

        @Override
        public BSMRetrocessionKeyModel[] newArray(int size) {
            return new BSMRetrocessionKeyModel[size];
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
