package com.nornedor.api.client.model.offices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An office or ATM of the locator.
 */
public class OfficeModel implements Parcelable {

    private String address;
    private String closed;
    private String location;
    private String name;
    private String num;
    private PointModel point;
    private String postalCode;
    private int type;

    public OfficeModel() {
    }

    protected OfficeModel(Parcel in) {
        address = in.readString();
        closed = in.readString();
        location = in.readString();
        name = in.readString();
        num = in.readString();
        point = in.readParcelable(PointModel.class.getClassLoader());
        postalCode = in.readString();
        type = in.readInt();
    }

    public static final Creator<OfficeModel> CREATOR = new Creator<OfficeModel>() {
        @Override
        public OfficeModel createFromParcel(Parcel in) {
            return new OfficeModel(in);
        }

        @Override
        public OfficeModel[] newArray(int size) {
            return new OfficeModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public PointModel getPoint() {
        return point;
    }

    public void setPoint(PointModel point) {
        this.point = point;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(closed);
        dest.writeString(location);
        dest.writeString(name);
        dest.writeString(num);
        dest.writeParcelable(point, flags);
        dest.writeString(postalCode);
        dest.writeInt(type);
    }
}
