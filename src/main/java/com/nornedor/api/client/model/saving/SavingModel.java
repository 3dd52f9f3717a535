package com.nornedor.api.client.model.saving;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A savings product.
 */
public class SavingModel implements Parcelable {

    public SavingModel() {
    }

    protected SavingModel(Parcel in) {
    }

    public static final Creator<SavingModel> CREATOR = new Creator<SavingModel>() {
        @Override
        public SavingModel createFromParcel(Parcel in) {
            return new SavingModel(in);
        }

        @Override
        public SavingModel[] newArray(int size) {
            return new SavingModel[size];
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
