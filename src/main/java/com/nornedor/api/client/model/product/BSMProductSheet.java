package com.nornedor.api.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product sheet of the financial products.
 */
public class BSMProductSheet implements Parcelable {

    public BSMProductSheet() {
    }

    protected BSMProductSheet(Parcel in) {
    }

    public static final Creator<BSMProductSheet> CREATOR = new Creator<BSMProductSheet>() {
        @Override
        public BSMProductSheet createFromParcel(Parcel in) {
            return new BSMProductSheet(in);
        }

        @Override
        public BSMProductSheet[] newArray(int size) {
            return new BSMProductSheet[size];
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
