/*
 * Carries one simulated fee, made of an AmountModel amount plus period and tae strings, and lets
 * it pass between Android components as a Parcelable. writeToParcel stores fee, period and tae in
 * that order. The private Parcel constructor, reached only through CREATOR, reads them back in the
 * same order, so the two lists must always change together.
 */
package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;

public class BSMFundingBoundariesFeesSimulationModel implements Parcelable {

    private AmountModel fee;
    private String period;
    private String tae;

    public BSMFundingBoundariesFeesSimulationModel() {
    }

    public AmountModel getFee() {
        return fee;
    }

    public void setFee(AmountModel fee) {
        this.fee = fee;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getTae() {
        return tae;
    }

    public void setTae(String tae) {
        this.tae = tae;
    }

    private BSMFundingBoundariesFeesSimulationModel(Parcel in) {
        // Uses AmountModel's class loader so the nested Parcelable can be rebuilt; a null fee
        // written by writeParcelable comes back as null.
        fee = in.readParcelable(AmountModel.class.getClassLoader());
        period = in.readString();
        tae = in.readString();
    }

    @Override
    public String toString() {
        return "" +
                fee +
                "" +
                period +
                "" +
                tae +
                "";
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fee, flags);
        dest.writeString(period);
        dest.writeString(tae);
    }

    public static final Parcelable.Creator<BSMFundingBoundariesFeesSimulationModel> CREATOR = new Parcelable.Creator<BSMFundingBoundariesFeesSimulationModel>() {
        @Override
        public BSMFundingBoundariesFeesSimulationModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesFeesSimulationModel(in);
        }

        @Override
        public BSMFundingBoundariesFeesSimulationModel[] newArray(int size) {
            return new BSMFundingBoundariesFeesSimulationModel[size];
        }
    };
}
