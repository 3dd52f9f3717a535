package com.nornedor.api.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error of an API call: the server's error body, or the failure of the network.
 */
public class ErrorResponse implements Parcelable {

    private String code;
    private String message;
    private String labelCta;
    private String operationCta;
    private boolean sessionExpired;
    private int statusCode;

    public ErrorResponse() {
    }

    protected ErrorResponse(Parcel in) {
        code = in.readString();
        message = in.readString();
        labelCta = in.readString();
        operationCta = in.readString();
        sessionExpired = in.readByte() != 0;
        statusCode = in.readInt();
    }

    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel in) {
            return new ErrorResponse(in);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLabelCta() {
        return labelCta;
    }

    public String getOperationCta() {
        return operationCta;
    }

    public boolean isSessionExpired() {
        return sessionExpired;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(labelCta);
        dest.writeString(operationCta);
        dest.writeByte((byte) (sessionExpired ? 1 : 0));
        dest.writeInt(statusCode);
    }
}
