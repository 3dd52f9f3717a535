package com.nornedor.api.client.model.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message of the inbox.
 */
public class PushMessageModel implements Parcelable, Message {

    private String identifier;
    private String data;
    private String tsCreate;
    private boolean readed;

    public PushMessageModel() {
    }

    protected PushMessageModel(Parcel in) {
        identifier = in.readString();
        data = in.readString();
        tsCreate = in.readString();
        readed = in.readByte() != 0;
    }

    public static final Creator<PushMessageModel> CREATOR = new Creator<PushMessageModel>() {
        @Override
        public PushMessageModel createFromParcel(Parcel in) {
            return new PushMessageModel(in);
        }

        @Override
        public PushMessageModel[] newArray(int size) {
            return new PushMessageModel[size];
        }
    };

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTsCreate() {
        return tsCreate;
    }

    public void setTsCreate(String tsCreate) {
        this.tsCreate = tsCreate;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(data);
        dest.writeString(tsCreate);
        dest.writeByte((byte) (readed ? 1 : 0));
    }
}
