/*
 * Wraps a single banner operation so it can cross Android component boundaries as a Parcelable,
 * leaving the operation's own fields to BannerOperationModel's parceling.
 */
package com.nornedor.api.client.model.banner;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.ReflectiveLoader;
import app.integrity.XorShiftRandom;

public class BannerModel implements Parcelable {

    private BannerOperationModel operation;

    public BannerModel() {
        // default constructor
    }

    public BannerOperationModel getOperation() {
        return operation;
    }

    public void setOperation(BannerOperationModel operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        // The two keys come from two XorShiftRandom calls, made in argument order, each XORed with
        // its own constant before the label is decoded.
        return ReflectiveLoader.decodeKeyed("", (short) (XorShiftRandom.nextValue() ^ 0x736),
                (short) (XorShiftRandom.nextValue() ^ 0x20bd)) + operation + "";
    }

    // ----------------------------------------------- //
    //  PARCELABLE
    // ----------------------------------------------- //

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the operation's class along with its fields, so the read side
        // can find its CREATOR; a null operation is written as null and reads back null.
        dest.writeParcelable(this.operation, 0);
    }

    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {

        @Override
        public BannerModel createFromParcel(Parcel source) {
            return new BannerModel(source);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };

    private BannerModel(Parcel in) {
        this.operation = in.readParcelable(BannerOperationModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
