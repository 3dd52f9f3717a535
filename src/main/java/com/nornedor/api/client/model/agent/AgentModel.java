package com.nornedor.api.client.model.agent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer's agent (manager).
 */
public class AgentModel implements Parcelable {

    public AgentModel() {
    }

    protected AgentModel(Parcel in) {
    }

    public static final Creator<AgentModel> CREATOR = new Creator<AgentModel>() {
        @Override
        public AgentModel createFromParcel(Parcel in) {
            return new AgentModel(in);
        }

        @Override
        public AgentModel[] newArray(int size) {
            return new AgentModel[size];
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
