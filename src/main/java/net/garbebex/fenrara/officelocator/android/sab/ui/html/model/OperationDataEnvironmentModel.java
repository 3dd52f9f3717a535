package net.garbebex.fenrara.officelocator.android.sab.ui.html.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The environment that an operation hands to the HTML5 (web) view.
 */
public class OperationDataEnvironmentModel implements Parcelable {

    public OperationDataEnvironmentModel() {
    }

    protected OperationDataEnvironmentModel(Parcel in) {
    }

    public static final Creator<OperationDataEnvironmentModel> CREATOR = new Creator<OperationDataEnvironmentModel>() {
        @Override
        public OperationDataEnvironmentModel createFromParcel(Parcel in) {
            return new OperationDataEnvironmentModel(in);
        }

        @Override
        public OperationDataEnvironmentModel[] newArray(int size) {
            return new OperationDataEnvironmentModel[size];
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
