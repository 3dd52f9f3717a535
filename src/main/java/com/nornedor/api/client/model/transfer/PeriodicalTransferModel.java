package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A periodical transfer.
 */
public class PeriodicalTransferModel implements Parcelable {

    public PeriodicalTransferModel() {
    }

    protected PeriodicalTransferModel(Parcel in) {
    }

    public static final Creator<PeriodicalTransferModel> CREATOR = new Creator<PeriodicalTransferModel>() {
        @Override
        public PeriodicalTransferModel createFromParcel(Parcel in) {
            return new PeriodicalTransferModel(in);
        }

        @Override
        public PeriodicalTransferModel[] newArray(int size) {
            return new PeriodicalTransferModel[size];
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
