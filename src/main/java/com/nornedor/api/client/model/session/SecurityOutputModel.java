package com.nornedor.api.client.model.session;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Security output of a login: second-key (TPC) state, OTP reference and card coordinates.
 */
public class SecurityOutputModel implements Parcelable {

    private String tpcenabled;
    private String referOtp;
    private ArrayList<String> tpc2CardDataList;

    public SecurityOutputModel() {
    }

    protected SecurityOutputModel(Parcel in) {
        tpcenabled = in.readString();
        referOtp = in.readString();
        tpc2CardDataList = in.createStringArrayList();
    }

    public static final Creator<SecurityOutputModel> CREATOR = new Creator<SecurityOutputModel>() {
        @Override
        public SecurityOutputModel createFromParcel(Parcel in) {
            return new SecurityOutputModel(in);
        }

        @Override
        public SecurityOutputModel[] newArray(int size) {
            return new SecurityOutputModel[size];
        }
    };

    public String getTpcenabled() {
        return tpcenabled;
    }

    public void setTpcenabled(String tpcenabled) {
        this.tpcenabled = tpcenabled;
    }

    public String getReferOtp() {
        return referOtp;
    }

    public void setReferOtp(String referOtp) {
        this.referOtp = referOtp;
    }

    public ArrayList<String> getTpc2CardDataList() {
        return tpc2CardDataList;
    }

    public void setTpc2CardDataList(ArrayList<String> tpc2CardDataList) {
        this.tpc2CardDataList = tpc2CardDataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tpcenabled);
        dest.writeString(referOtp);
        dest.writeStringList(tpc2CardDataList);
    }
}
