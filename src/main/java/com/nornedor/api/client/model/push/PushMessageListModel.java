package com.nornedor.api.client.model.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Push message list as the bank API sends it.
 */
public class PushMessageListModel implements Parcelable {

    public PushMessageListModel() {
    }

    protected PushMessageListModel(Parcel in) {
    }

    public static final Creator<PushMessageListModel> CREATOR = new Creator<PushMessageListModel>() {
        @Override
        public PushMessageListModel createFromParcel(Parcel in) {
            return new PushMessageListModel(in);
        }

        @Override
        public PushMessageListModel[] newArray(int size) {
            return new PushMessageListModel[size];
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
