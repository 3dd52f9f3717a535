package net.garbebex.fenrara.officelocator.android.sab.ui.html.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The pilots (features on trial) that an operation hands to the HTML5 (web) view.
 */
public class PilotModel implements Parcelable {

    public PilotModel() {
    }

    protected PilotModel(Parcel in) {
    }

    public static final Creator<PilotModel> CREATOR = new Creator<PilotModel>() {
        @Override
        public PilotModel createFromParcel(Parcel in) {
            return new PilotModel(in);
        }

        @Override
        public PilotModel[] newArray(int size) {
            return new PilotModel[size];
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
