package com.nornedor.api.client.model.product;

import android.os.Parcel;

/**
 * A product of the global position that the app does not know by type: its amount.
 */
public class UnknownModel extends BaseProductModel {

    public UnknownModel() {
    }

    protected UnknownModel(Parcel in) {
        amount = in.readParcelable(com.nornedor.api.client.model.AmountModel.class.getClassLoader());
    }

    public static final Creator<UnknownModel> CREATOR = new Creator<UnknownModel>() {
        @Override
        public UnknownModel createFromParcel(Parcel in) {
            return new UnknownModel(in);
        }

        @Override
        public UnknownModel[] newArray(int size) {
            return new UnknownModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(amount, flags);
    }
}
