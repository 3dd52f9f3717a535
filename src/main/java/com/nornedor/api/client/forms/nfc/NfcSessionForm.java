/*
 * Holds a user id and a device id as nullable strings, parceled in that order through
 * writeToParcel and the private Parcel constructor behind CREATOR. toString appends a label
 * decoded at run time before each value and a quote after it, then closes with a brace.
 */
package com.nornedor.api.client.forms.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import integrity.ArithHelper;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;

public class NfcSessionForm implements Parcelable {

    private String userId;
    private String deviceId;

    public NfcSessionForm() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Field labels are decoded at runtime
        StringBuilder builder = new StringBuilder()
                .append(ArithHelper.decode("",
                        (short) (KeySchedule.next() ^ 0xffffbfae))).append(userId).append('\'');
        // Device-id label: each character's Codec value gets 3*key plus its position added before
        // it is mapped back. For example, position 1 with key k gives fromValue(3k + 1 + v).
        short key = (short) (KeySchedule.next() ^ 0xffff8b13);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            Codec codec = Codec.forChar(c);
            chars[length] = codec.fromValue(key + key + key + length + codec.toValue(c));
            length++;
        }
        return builder.append(new String(chars, 0, length)).append(deviceId).append('\'').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR.
     */
    private NfcSessionForm(Parcel in) {
        this.userId = in.readString();
        this.deviceId = in.readString();
    }

    public static final Parcelable.Creator<NfcSessionForm> CREATOR = new Parcelable.Creator<NfcSessionForm>() {
        @Override
        public NfcSessionForm createFromParcel(Parcel source) {
            return new NfcSessionForm(source);
        }

        @Override
        public NfcSessionForm[] newArray(int size) {
            return new NfcSessionForm[size];
        }
    };
}
