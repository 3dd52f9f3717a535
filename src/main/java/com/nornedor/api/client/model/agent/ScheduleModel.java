/*
 * Wraps a list of TimeSpanModel and parcels it as a typed list, rebuilding the elements through
 * TimeSpanModel.CREATOR; toString places a run-time-decoded label in front of the list's own text.
 */
package com.nornedor.api.client.model.agent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.integrity.KeySchedule;
import integrity.ArithHelper;

public class ScheduleModel implements Parcelable {

    private ArrayList<TimeSpanModel> timeSpans;

    public ScheduleModel() {
    }

    public ArrayList<TimeSpanModel> getTimeSpans() {
        return timeSpans;
    }

    public void setTimeSpans(ArrayList<TimeSpanModel> timeSpans) {
        this.timeSpans = timeSpans;
    }

    @Override
    public String toString() {
        // The label is decoded from two keys drawn from KeySchedule. Concatenating the list calls
        // each span's toString, and when the list is unset it prints "null".
        return ArithHelper.decodePair("", (short) (KeySchedule.current() ^ 0xffff95bb),
                (short) (KeySchedule.current() ^ 0xffffbf5b)) +
                timeSpans +
                "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each element's own data without its class name,
        // so the read side has to supply TimeSpanModel.CREATOR explicitly; a null list is written
        // as a size of -1.
        dest.writeTypedList(this.timeSpans);
    }

    public ScheduleModel(Parcel in) {
        // Reads back the structure writeTypedList produced, returning null for a list that was
        // written as null.
        this.timeSpans = in.createTypedArrayList(TimeSpanModel.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleModel> CREATOR = new Parcelable.Creator<ScheduleModel>() {
        @Override
        public ScheduleModel createFromParcel(Parcel source) {
            return new ScheduleModel(source);
        }

        @Override
        public ScheduleModel[] newArray(int size) {
            return new ScheduleModel[size];
        }
    };
}
