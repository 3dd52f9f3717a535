package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The key that signs a periodic fund order.
 */
public class BSMKeyModel implements Parcelable {

    public BSMKeyModel() {
    }

    protected BSMKeyModel(Parcel in) {
    }

    public static final Creator<BSMKeyModel> CREATOR = new Creator<BSMKeyModel>() {
        @Override
        public BSMKeyModel createFromParcel(Parcel in) {
            return new BSMKeyModel(in);
        }

        @Override
        public BSMKeyModel[] newArray(int size) {
            return new BSMKeyModel[size];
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
