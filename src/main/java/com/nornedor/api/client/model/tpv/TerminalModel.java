package com.nornedor.api.client.model.tpv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point-of-sale terminal.
 */
public class TerminalModel implements Parcelable {

    private String id;

    public TerminalModel() {
    }

    protected TerminalModel(Parcel in) {
        id = in.readString();
    }

    public static final Creator<TerminalModel> CREATOR = new Creator<TerminalModel>() {
        @Override
        public TerminalModel createFromParcel(Parcel in) {
            return new TerminalModel(in);
        }

        @Override
        public TerminalModel[] newArray(int size) {
            return new TerminalModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
