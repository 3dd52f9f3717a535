package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the second-key screen shows for an operative; the operative models carry it across a Parcel.
 */
public class SecondKeyViewModel implements Parcelable {

    public SecondKeyViewModel() {
    }

    protected SecondKeyViewModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SecondKeyViewModel> CREATOR = new Creator<SecondKeyViewModel>() {
        @Override
        public SecondKeyViewModel createFromParcel(Parcel in) {
            return new SecondKeyViewModel(in);
        }

        @Override
        public SecondKeyViewModel[] newArray(int size) {
            return new SecondKeyViewModel[size];
        }
    };
}
