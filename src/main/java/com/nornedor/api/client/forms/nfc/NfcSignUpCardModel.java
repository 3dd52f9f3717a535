/*
 * Wraps a single nullable user id so it can be sent as a Parcel through CREATOR and the private
 * Parcel constructor. toString emits a label decoded at run time, then the id, a quote and a
 * closing brace.
 */
package com.nornedor.api.client.forms.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.SplitMixRandom;

public class NfcSignUpCardModel implements Parcelable {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Starts empty, so the decoded label supplies everything before the id.
        StringBuilder builder = new StringBuilder();
        // Field label is decoded at runtime
        short key = (short) (SplitMixRandom.next() ^ 0x3a8a);
        short shift = (short) (SplitMixRandom.next() ^ 0x1622);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            Codec codec = Codec.forChar(c);
            chars[length] = codec.fromValue(codec.toValue(c) - (key + length) + shift);
            length++;
        }
        return builder.append(new String(chars, 0, length)).append(userId).append('\'').append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, and the private constructor reads it back.
        dest.writeString(this.userId);
    }

    public NfcSignUpCardModel() {
    }

    private NfcSignUpCardModel(Parcel in) {
        this.userId = in.readString();
    }

    public static final Creator<NfcSignUpCardModel> CREATOR = new Creator<NfcSignUpCardModel>() {
        @Override
        public NfcSignUpCardModel createFromParcel(Parcel source) {
            return new NfcSignUpCardModel(source);
        }

        @Override
        public NfcSignUpCardModel[] newArray(int size) {
            return new NfcSignUpCardModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
