package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of an operation's action.
 */
public class ParamsModel implements Parcelable {

    private String operationName;
    private String messageId;
    private String operationBlock;
    private boolean requiredLogin;

    public ParamsModel() {
    }

    protected ParamsModel(Parcel in) {
        operationName = in.readString();
        messageId = in.readString();
        operationBlock = in.readString();
        requiredLogin = in.readByte() != 0;
    }

    public static final Creator<ParamsModel> CREATOR = new Creator<ParamsModel>() {
        @Override
        public ParamsModel createFromParcel(Parcel in) {
            return new ParamsModel(in);
        }

        @Override
        public ParamsModel[] newArray(int size) {
            return new ParamsModel[size];
        }
    };

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getOperationBlock() {
        return operationBlock;
    }

    public void setOperationBlock(String operationBlock) {
        this.operationBlock = operationBlock;
    }

    public boolean isRequiredLogin() {
        return requiredLogin;
    }

    public void setRequiredLogin(boolean requiredLogin) {
        this.requiredLogin = requiredLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operationName);
        dest.writeString(messageId);
        dest.writeString(operationBlock);
        dest.writeByte((byte) (requiredLogin ? 1 : 0));
    }
}
