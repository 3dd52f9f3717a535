/*
 * Holds an office search request made of a result count, a latitude and longitude, an address and
 * a brand, passes it between Android components as a Parcelable, and renders it as text. toString
 * joins the five values, each placed after a label decoded at run time by its own helper or inline
 * loop. writeToParcel and the private Parcel constructor use the same field order.
 */
package com.nornedor.api.client.forms.offices;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.MaskSource;
import integrity.OffsetSource;
import integrity.ShiftSource;
import integrity.StringDecoder;
import integrity.StringShifter;
import integrity.StringUnmasker;

public class OfficesSearchForm implements Parcelable{

    //Fields

    private int numOffices;
    private double lat;
    private double lng;
    private String address;
    private String brand;


    //Constructors

    public OfficesSearchForm(){}

    //Getters and setters

    public int getNumOffices() {
        return numOffices;
    }

    public void setNumOffices(int numOffices) {
        this.numOffices = numOffices;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }



    // toString


    @Override
    public String toString() {
        // The count label comes from StringDecoder with one offset-derived key, and the latitude
        // label from StringShifter with two shift-derived keys.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeWithKey("", (short) (OffsetSource.offset() ^ 0xffffdfbe)))
                .append(numOffices)
                .append(StringShifter.unshift("", (short) (ShiftSource.shift() ^ 0x2db0),
                (short) (ShiftSource.shift() ^ 0x5382))).append(lat);
        // Both values come from the same mask source XORed with different constants, and the short
        // cast keeps only their low 16 bits.
        short key = (short) (MaskSource.mask() ^ 0x4293);
        short offset = (short) (MaskSource.mask() ^ 0x292b);
        // decode the obfuscated label one code point at a time
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        // Each value is raised by key plus its index and then lowered by offset, so at index 1 it
        // moves by key + 1 - offset.
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            codePoints[count] = codec.fromValue(key + count + codec.toValue(ch) - offset);
            count++;
        }
        StringBuilder builderWithLng = builder.append(new String(codePoints, 0, count)).append(lng);
        short secondKey = (short) (ShiftSource.shift() ^ 0x3488);
        int[] secondCodePoints = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        // This loop uses a separate shift-derived key and subtracts three times that key plus the
        // index, so at index 0 the drop is 3*secondKey.
        while (secondCursor.hasNext()) {
            int ch = secondCursor.next();
            Codec codec = Codec.forChar(ch);
            secondCodePoints[secondCount] = codec.fromValue(codec.toValue(ch) - (secondKey + secondKey + secondKey + secondCount));
            secondCount++;
        }
        // After the address, StringUnmasker supplies the brand label; each string value is closed
        // by a quote and the whole text by a brace.
        return builderWithLng.append(new String(secondCodePoints, 0, secondCount)).append(address).append('\'')
                .append(StringUnmasker.unmask("", (short) (OffsetSource.offset() ^ 0xffffb821))).append(brand).append('\'')
                .append('}').toString();
    }

    //Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is int, two doubles, two strings; the Parcel constructor reads them back in
        // exactly this order, so any new field must be added to both at the same position.
        dest.writeInt(numOffices);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(address);
        dest.writeString(brand);
    }

    private OfficesSearchForm(Parcel in){
        numOffices = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        address = in.readString();
        brand = in.readString();
    }

    public static final Parcelable.Creator<OfficesSearchForm> CREATOR
            = new Parcelable.Creator<OfficesSearchForm>() {
        @Override
        public OfficesSearchForm createFromParcel(Parcel in) {
            // Android calls this to rebuild a form from data written by writeToParcel.
            return new OfficesSearchForm(in);
        }

        @Override
        public OfficesSearchForm[] newArray(int size) {
            return new OfficesSearchForm[size];
        }
    };
}
