package com.nornedor.api.client.model.servicing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An intervener (signer) of a fund contract.
 */
public class IntervenerModel implements Parcelable {

    private String nombre;

    public IntervenerModel() {
    }

    protected IntervenerModel(Parcel in) {
        nombre = in.readString();
    }

    public static final Creator<IntervenerModel> CREATOR = new Creator<IntervenerModel>() {
        @Override
        public IntervenerModel createFromParcel(Parcel in) {
            return new IntervenerModel(in);
        }

        @Override
        public IntervenerModel[] newArray(int size) {
            return new IntervenerModel[size];
        }
    };

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nombre);
    }
}
