/*
 * Carries a one-time password string between Android components as a Parcelable, writing and
 * reading its single string field at the same position.
 */
package com.nornedor.api.client.model.atmmobile;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;

public class AtmMobileOtpModel implements Parcelable {

    private String otp;

    public AtmMobileOtpModel() {
        // default constructor
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // decodes the obfuscated label character by character
        short key = (short) (KeySchedule.current() ^ 0xffffa603);
        int[] codes = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            // Each character is mapped to an offset by its Codec, shifted down by twice the key
            // plus its index, and mapped back; with a key of 5, the character at index 3 moves
            // down by 13.
            codes[length] = codec.fromOffset(codec.toOffset(ch) - (key + key + length));
            length++;
        }
        // Only the first length slots hold decoded characters; the otp follows, then a closing
        // quote and brace.
        return builder.append(new String(codes, 0, length)).append(otp).append('\'').append('}').toString();
    }

    // ----------------------------------------------- //
    //  PARCELABLE
    // ----------------------------------------------- //

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.otp);
    }

    public static final Creator<AtmMobileOtpModel> CREATOR = new Creator<AtmMobileOtpModel>() {

        @Override
        public AtmMobileOtpModel createFromParcel(Parcel source) {
            return new AtmMobileOtpModel(source);
        }

        @Override
        public AtmMobileOtpModel[] newArray(int size) {
            return new AtmMobileOtpModel[size];
        }
    };

    private AtmMobileOtpModel(Parcel in) {
        this.otp = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
