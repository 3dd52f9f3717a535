package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of a yes-or-no call.
 */
public class BooleanResponseModel implements Parcelable {

    private boolean result;

    public BooleanResponseModel() {
    }

    protected BooleanResponseModel(Parcel in) {
        result = in.readByte() != 0;
    }

    public static final Creator<BooleanResponseModel> CREATOR = new Creator<BooleanResponseModel>() {
        @Override
        public BooleanResponseModel createFromParcel(Parcel in) {
            return new BooleanResponseModel(in);
        }

        @Override
        public BooleanResponseModel[] newArray(int size) {
            return new BooleanResponseModel[size];
        }
    };

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (result ? 1 : 0));
    }
}
