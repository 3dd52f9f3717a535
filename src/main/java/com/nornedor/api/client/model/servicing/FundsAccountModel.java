package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;

/**
 * A funds account: an account with its formatted contract number.
 */
public class FundsAccountModel extends AccountModel implements Parcelable {

    private String contractNumberFormatted;

    public FundsAccountModel() {
    }

    protected FundsAccountModel(Parcel in) {
        super(in);
        contractNumberFormatted = in.readString();
    }

    public static final Creator<FundsAccountModel> CREATOR = new Creator<FundsAccountModel>() {
        @Override
        public FundsAccountModel createFromParcel(Parcel in) {
            return new FundsAccountModel(in);
        }

        @Override
        public FundsAccountModel[] newArray(int size) {
            return new FundsAccountModel[size];
        }
    };

    public String getContractNumberFormatted() {
        return contractNumberFormatted;
    }

    public void setContractNumberFormatted(String contractNumberFormatted) {
        this.contractNumberFormatted = contractNumberFormatted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contractNumberFormatted);
    }
}
