/*
 * Holds three string codes (contract, entity and product type) and passes them between Android
 * components as a Parcel. The strings are written and read in one fixed order, so writeToParcel
 * and the Parcel constructor must change together. toString joins the three values with labels
 * decoded at call time.
 */
package com.nornedor.api.client.forms.savings;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.AssetExtractor;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class SavingMovementForm implements Parcelable
{
    /**
     * Any of the three codes may be null; readString and writeString carry null through a parcel
     * unchanged.
     */
    private String contractCode;
    private String entityCode;
    private String productType;

    public SavingMovementForm()
    {
    }

    /**
     * @return the contractCode
     */
    public String getContractCode()
    {
        return this.contractCode;
    }

    /**
     * @param contractCode the contractCode to set
     */
    public void setContractCode(String contractCode)
    {
        this.contractCode = contractCode;
    }

    /**
     * @return the entityCode
     */
    public String getEntityCode()
    {
        return this.entityCode;
    }

    /**
     * @param entityCode the entityCode to set
     */
    public void setEntityCode(String entityCode)
    {
        this.entityCode = entityCode;
    }

    /**
     * @return the productType
     */
    public String getProductType()
    {
        return this.productType;
    }

    /**
     * @param productType the productType to set
     */
    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    @Override
    public String toString()
    {
        // Each label comes from a different helper decoder, keyed by a value from KeySchedule,
        // RandomMixer or XorShiftRandom XORed with a constant. String concatenation prints a null
        // field as the text "null".
        return IoUtils.decode("", (short) (KeySchedule.nextShort() ^ 0xffffd680), (short) (KeySchedule.nextShort() ^ 0xffffceb0)) + this.contractCode + ""
                + ZipPatcher.decode("", (short) (RandomMixer.nextShort() ^ 0xffffce1f), (short) (RandomMixer.nextShort() ^ 0xffffc44d)) + this.entityCode
                + AssetExtractor.decode("", (short) (XorShiftRandom.nextInt() ^ 0x4ba1)) + this.productType + "";
    }

    // Parcelable implementation
    public SavingMovementForm(Parcel in) {
        // Fields are read in the same order writeToParcel writes them (contract, entity, then
        // product type); any other order would swap the values.
        this.contractCode = in.readString();
        this.entityCode = in.readString();
        this.productType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor expects.
        dest.writeString(this.contractCode);
        dest.writeString(this.entityCode);
        dest.writeString(this.productType);
    }

    /**
     * The Android framework uses this CREATOR to rebuild forms from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<SavingMovementForm> CREATOR = new Creator<SavingMovementForm>() {
        @Override
        public SavingMovementForm createFromParcel(Parcel in) {
            return new SavingMovementForm(in);
        }

        @Override
        public SavingMovementForm[] newArray(int size) {
            return new SavingMovementForm[size];
        }
    };
}
