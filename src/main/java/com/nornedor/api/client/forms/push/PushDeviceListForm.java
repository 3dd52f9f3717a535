/*
 * Carries one alert contract as a Parcelable. It is written as a nested Parcelable with flags 0
 * and read back through CREATOR with AlertContractModel's class loader. toString joins a label
 * from IoUtils.decode, keyed by two values derived from KeySchedule.value(), with the contract.
 */
package com.nornedor.api.client.forms.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.alerts.AlertContractModel;

import app.integrity.IoUtils;
import app.integrity.KeySchedule;

/**
 * Class para el creado del formulario del device para los PUSH
 */

public class PushDeviceListForm implements Parcelable {
    /**
     * CONTRACT position 0
     */
    private AlertContractModel contract;

    public AlertContractModel getContract() {
        return contract;
    }

    public void setContract(AlertContractModel contract) {
        this.contract = contract;
    }

    public PushDeviceListForm() {
    }

    /**
     * The contract is added by string concatenation, so a null contract prints as "null" instead
     * of throwing.
     */
    @Override
    public String toString() {
        // Etiqueta decodificada en tiempo de ejecución
        return IoUtils.decode("",
                (short) (KeySchedule.value() ^ 0xffffac5a), (short) (KeySchedule.value() ^ 0xffffecf1))
                + contract + "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null contract is written as a null marker, so the reading side gets null back.
        dest.writeParcelable(this.contract, 0);
    }

    private PushDeviceListForm(Parcel in) {
        this.contract = in.readParcelable(AlertContractModel.class.getClassLoader());
    }

    public static Creator<PushDeviceListForm> CREATOR = new Creator<PushDeviceListForm>() {
        @Override
        public PushDeviceListForm createFromParcel(Parcel source) {
            return new PushDeviceListForm(source);
        }

        @Override
        public PushDeviceListForm[] newArray(int size) {
            return new PushDeviceListForm[size];
        }
    };
}
