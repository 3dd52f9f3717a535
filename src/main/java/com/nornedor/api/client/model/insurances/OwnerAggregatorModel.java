package com.nornedor.api.client.model.insurances;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The owners of an insurance.
 */
public class OwnerAggregatorModel implements Parcelable {

    private List<OwnerModel> owners;

    public OwnerAggregatorModel() {
    }

    protected OwnerAggregatorModel(Parcel in) {
        owners = in.createTypedArrayList(OwnerModel.CREATOR);
    }

    public static final Creator<OwnerAggregatorModel> CREATOR = new Creator<OwnerAggregatorModel>() {
        @Override
        public OwnerAggregatorModel createFromParcel(Parcel in) {
            return new OwnerAggregatorModel(in);
        }

        @Override
        public OwnerAggregatorModel[] newArray(int size) {
            return new OwnerAggregatorModel[size];
        }
    };

    public List<OwnerModel> getOwners() {
        return owners;
    }

    public void setOwners(List<OwnerModel> owners) {
        this.owners = owners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(owners);
    }
}
