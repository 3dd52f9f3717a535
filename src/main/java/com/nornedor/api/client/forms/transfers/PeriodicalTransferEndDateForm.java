/*
 * Carries a single PeriodicalTransferModel between Android components by flattening it into a
 * Parcel and rebuilding it through CREATOR. A form built by hand uses the public no-argument
 * constructor and the setter, while the private Parcel constructor is reached only from
 * CREATOR.createFromParcel. toString joins a label decoded at runtime with the model's own text.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.transfer.PeriodicalTransferModel;

import app.integrity.KeySchedule;
import app.integrity.ReflectiveLoader;

/**
 * Holds the updated transfer periodical form
 */
public class PeriodicalTransferEndDateForm implements Parcelable {

    // Properties
    private PeriodicalTransferModel periodicalTransfer;

    /**
     * Globals constructor
     */
    public PeriodicalTransferEndDateForm() {}

    /**
     * Getters and setters
     */

    public PeriodicalTransferModel getPeriodicalTransfer() {
        return this.periodicalTransfer;
    }

    public void setPeriodicalTransfer(PeriodicalTransferModel periodicalTransfer) {
        this.periodicalTransfer = periodicalTransfer;
    }

    @Override
    public String toString() {
        // The literal is stored encoded and decoded at runtime
        return ReflectiveLoader.decode("", (short) (KeySchedule.seed() ^ 0xffffe3b4)) + this.periodicalTransfer + "";
    }

    /**
     * Implements Parcelable
     */
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested model is written with flags 0; a null model is written as a null marker and
        // comes back as null when read.
        dest.writeParcelable(this.periodicalTransfer, 0);
    }

    private PeriodicalTransferEndDateForm(Parcel in) {
        // Reads the model with its own class loader so the nested type can be resolved; this
        // single read must mirror the single write in writeToParcel.
        this.periodicalTransfer = in.readParcelable(PeriodicalTransferModel.class.getClassLoader());
    }

    /**
     * Parcelable.Creator
     */
    public static final Parcelable.Creator<PeriodicalTransferEndDateForm> CREATOR =
            new Parcelable.Creator<PeriodicalTransferEndDateForm>() {
                @Override
                public PeriodicalTransferEndDateForm createFromParcel(Parcel source) {
                    return new PeriodicalTransferEndDateForm(source);
                }

                @Override
                public PeriodicalTransferEndDateForm[] newArray(int size) {
                    return new PeriodicalTransferEndDateForm[size];
                }
            };

}
