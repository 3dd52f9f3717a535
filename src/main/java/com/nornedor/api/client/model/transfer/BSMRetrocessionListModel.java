package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Retrocession list as the bank API sends it.
 */
public class BSMRetrocessionListModel implements Parcelable {

    public BSMRetrocessionListModel() {
    }

    protected BSMRetrocessionListModel(Parcel in) {
    }

    public static final Creator<BSMRetrocessionListModel> CREATOR = new Creator<BSMRetrocessionListModel>() {
        @Override
        public BSMRetrocessionListModel createFromParcel(Parcel in) {
            return new BSMRetrocessionListModel(in);
        }

        @Override
        public BSMRetrocessionListModel[] newArray(int size) {
            return new BSMRetrocessionListModel[size];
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
