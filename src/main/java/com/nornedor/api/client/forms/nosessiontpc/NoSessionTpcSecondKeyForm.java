/*
 * Holds a login type code and a brand, passes them between Android components as a Parcelable, and
 * renders them as text; writeToParcel and the private Parcel constructor mirror each other field
 * by field.
 */
package com.nornedor.api.client.forms.nosessiontpc;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.MaskSource;
import integrity.SaltSource;
import integrity.StringDecoder;

public class NoSessionTpcSecondKeyForm implements Parcelable{

    //Fields

    private int loginType;
    private String brand;


    //Constructors

    public NoSessionTpcSecondKeyForm(){ }

    public NoSessionTpcSecondKeyForm(int loginType, String brand){
        this.loginType = loginType;
        this.brand = brand;
    }

    //Getters and setters

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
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
        // The loginType label comes from StringDecoder with two keys, each the runtime mask XORed
        // with its own constant and cut to its low 16 bits by the short cast.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeWithTwoKeys("",
                (short) (MaskSource.mask() ^ 0x2228), (short) (MaskSource.mask() ^ 0x7fa5))).append(loginType);
        short key = (short) (SaltSource.salt() ^ 0xffff8cb1);
        // decode the obfuscated label one code point at a time
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        // Each value drops by three times key plus its index, so at index 2 it falls by 3*key + 2;
        // new String then reads only the first count slots of the array.
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            codePoints[count] = codec.fromValue(codec.toValue(ch) - (key + key + key + count));
            count++;
        }
        // A null brand is appended as the text null, and a quote and a closing brace end the
        // result.
        return builder.append(new String(codePoints, 0, count)).append(brand).append('\'').append('}').toString();
    }

    //Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // loginType goes before brand, and the Parcel constructor must read in that same order or
        // the values are misread.
        dest.writeInt(loginType);
        dest.writeString(brand);
    }

    private NoSessionTpcSecondKeyForm(Parcel in){
        loginType = in.readInt();
        brand = in.readString();
    }

    public static final Parcelable.Creator<NoSessionTpcSecondKeyForm> CREATOR
            = new Parcelable.Creator<NoSessionTpcSecondKeyForm>() {
        @Override
        public NoSessionTpcSecondKeyForm createFromParcel(Parcel in) {
            return new NoSessionTpcSecondKeyForm(in);
        }

        @Override
        public NoSessionTpcSecondKeyForm[] newArray(int size) {
            return new NoSessionTpcSecondKeyForm[size];
        }
    };
}
