package net.garbebex.fenrara.officelocator.android.sab.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data that an operative carries from step to step; each operative's model extends it. It holds the
 * title (a string resource) that the operative's screens show.
 */
public class OperativeBaseModel implements Parcelable {

    private int mTitle;

    public OperativeBaseModel() {
    }

    protected OperativeBaseModel(Parcel in) {
        mTitle = in.readInt();
    }

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int title) {
        mTitle = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OperativeBaseModel> CREATOR = new Creator<OperativeBaseModel>() {
        @Override
        public OperativeBaseModel createFromParcel(Parcel in) {
            return new OperativeBaseModel(in);
        }

        @Override
        public OperativeBaseModel[] newArray(int size) {
            return new OperativeBaseModel[size];
        }
    };
}
