package com.nornedor.api.client.model.expansionlines;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A disposition of an expansion line.
 */
public class BSMExpansionLineDispositionModel implements Parcelable {

    public BSMExpansionLineDispositionModel() {
    }

    protected BSMExpansionLineDispositionModel(Parcel in) {
    }

    public static final Creator<BSMExpansionLineDispositionModel> CREATOR = new Creator<BSMExpansionLineDispositionModel>() {
        @Override
        public BSMExpansionLineDispositionModel createFromParcel(Parcel in) {
            return new BSMExpansionLineDispositionModel(in);
        }

        @Override
        public BSMExpansionLineDispositionModel[] newArray(int size) {
            return new BSMExpansionLineDispositionModel[size];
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
