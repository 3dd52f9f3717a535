package com.nornedor.api.client.model.blacklist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Black list as the bank API sends it.
 */
public class BlackListModel implements Parcelable {

    public BlackListModel() {
    }

    protected BlackListModel(Parcel in) {
    }

    public static final Creator<BlackListModel> CREATOR = new Creator<BlackListModel>() {
        @Override
        public BlackListModel createFromParcel(Parcel in) {
            return new BlackListModel(in);
        }

        @Override
        public BlackListModel[] newArray(int size) {
            return new BlackListModel[size];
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
