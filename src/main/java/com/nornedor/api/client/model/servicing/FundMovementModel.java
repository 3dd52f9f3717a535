package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;
import com.nornedor.api.client.model.AmountModel;

/**
 * A movement of a fund.
 */
public class FundMovementModel implements Parcelable {

    private String dateOp;
    private String descOperation;
    private AmountModel importe;
    private String situation;
    private String typeOperation;

    public FundMovementModel() {
    }

    protected FundMovementModel(Parcel in) {
        dateOp = in.readString();
        descOperation = in.readString();
        importe = in.readParcelable(AmountModel.class.getClassLoader());
        situation = in.readString();
        typeOperation = in.readString();
    }

    public static final Creator<FundMovementModel> CREATOR = new Creator<FundMovementModel>() {
        @Override
        public FundMovementModel createFromParcel(Parcel in) {
            return new FundMovementModel(in);
        }

        @Override
        public FundMovementModel[] newArray(int size) {
            return new FundMovementModel[size];
        }
    };

    public String getDateOp() {
        return dateOp;
    }

    public void setDateOp(String dateOp) {
        this.dateOp = dateOp;
    }

    public String getDescOperation() {
        return descOperation;
    }

    public void setDescOperation(String descOperation) {
        this.descOperation = descOperation;
    }

    public AmountModel getImporte() {
        return importe;
    }

    public void setImporte(AmountModel importe) {
        this.importe = importe;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public String getTypeOperation() {
        return typeOperation;
    }

    public void setTypeOperation(String typeOperation) {
        this.typeOperation = typeOperation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateOp);
        dest.writeString(descOperation);
        dest.writeParcelable(importe, flags);
        dest.writeString(situation);
        dest.writeString(typeOperation);
    }
}
