package com.nornedor.api.client.model.thirdParty.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ADD (third-party detail) token as the bank API sends it.
 */
public class ADDModel implements Parcelable {

    public ADDModel() {
    }

    protected ADDModel(Parcel in) {
    }

    public static final Creator<ADDModel> CREATOR = new Creator<ADDModel>() {
        @Override
        public ADDModel createFromParcel(Parcel in) {
            return new ADDModel(in);
        }

        @Override
        public ADDModel[] newArray(int size) {
            return new ADDModel[size];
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
