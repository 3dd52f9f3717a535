package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the second-key screen shows of an operative; the operative model carries it across the steps.
 */
public class SecondKeyViewModel implements Parcelable {

    public SecondKeyViewModel() {
    }

    protected SecondKeyViewModel(Parcel in) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
