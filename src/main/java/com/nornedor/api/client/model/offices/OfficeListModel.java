package com.nornedor.api.client.model.offices;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Offices near a point.
 */
public class OfficeListModel implements Parcelable {

    private ArrayList<OfficeModel> offices;
    private PointModel point;

    public OfficeListModel() {
    }

    protected OfficeListModel(Parcel in) {
        offices = in.createTypedArrayList(OfficeModel.CREATOR);
        point = in.readParcelable(PointModel.class.getClassLoader());
    }

    public static final Creator<OfficeListModel> CREATOR = new Creator<OfficeListModel>() {
        @Override
        public OfficeListModel createFromParcel(Parcel in) {
            return new OfficeListModel(in);
        }

        @Override
        public OfficeListModel[] newArray(int size) {
            return new OfficeListModel[size];
        }
    };

    public ArrayList<OfficeModel> getOffices() {
        return offices;
    }

    public void setOffices(ArrayList<OfficeModel> offices) {
        this.offices = offices;
    }

    public PointModel getPoint() {
        return point;
    }

    public void setPoint(PointModel point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(offices);
        dest.writeParcelable(point, flags);
    }
}
