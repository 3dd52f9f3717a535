/*
 * Holds a list of BIC strings and carries it across Android Parcels: writeToParcel writes the
 * list, and the private Parcel constructor, reached through CREATOR, reads it back into a new
 * ArrayList.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.integrity.AssetExtractor;
import app.integrity.KeySchedule;

public class BicsModel implements Parcelable {

    public static final Creator<BicsModel> CREATOR = new Creator<BicsModel>() {
        @Override
        public BicsModel createFromParcel(Parcel in) {
            return new BicsModel(in);
        }

        @Override
        public BicsModel[] newArray(int size) {
            return new BicsModel[size];
        }
    };

    private ArrayList<String> bics;

    public BicsModel() {
    }

    public ArrayList<String> getBics() {
        return bics;
    }

    public void setBics(ArrayList<String> bics) {
        this.bics = bics;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The label prefix comes from AssetExtractor.decodeName, keyed by XOR of a constant with
        // KeySchedule.nextShort(), so each toString call makes one generator call.
        builder.append(AssetExtractor.decodeName("", (short) (KeySchedule.nextShort() ^ 39554))).append(bics);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads back exactly this one list, so any new field must be written here
        // and read there in the same position.
        dest.writeList(this.bics);
    }

    private BicsModel(Parcel in) {
        if (this.bics == null) {
            this.bics = new ArrayList<>();
        }
        // readList appends the parcelled elements to the list just created, resolving them with
        // the String class loader.
        in.readList(this.bics, String.class.getClassLoader());
    }

}
