package com.nornedor.api.client.model.saving;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The movements of a savings product.
 */
public class SavingMovementListModel implements Parcelable {

    public SavingMovementListModel() {
    }

    protected SavingMovementListModel(Parcel in) {
    }

    public static final Creator<SavingMovementListModel> CREATOR = new Creator<SavingMovementListModel>() {
        @Override
        public SavingMovementListModel createFromParcel(Parcel in) {
            return new SavingMovementListModel(in);
        }

        @Override
        public SavingMovementListModel[] newArray(int size) {
            return new SavingMovementListModel[size];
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
