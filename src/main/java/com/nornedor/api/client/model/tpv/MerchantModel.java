package com.nornedor.api.client.model.tpv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A merchant of the point-of-sale terminals.
 */
public class MerchantModel implements Parcelable {

    private String id;
    private String name;

    public MerchantModel() {
    }

    protected MerchantModel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<MerchantModel> CREATOR = new Creator<MerchantModel>() {
        @Override
        public MerchantModel createFromParcel(Parcel in) {
            return new MerchantModel(in);
        }

        @Override
        public MerchantModel[] newArray(int size) {
            return new MerchantModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
