/*
 * Carries a user and a single message ID through Android's Parcelable mechanism. writeToParcel
 * writes the user and then the ID string, and the private constructor used by CREATOR reads them
 * back in that order, so the two must change together. toString builds a label in a code-point
 * loop, then appends the user, a second label decoded through PayloadLoader, the ID, and a closing
 * quote and brace.
 */
package com.nornedor.api.client.forms.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.session.UserModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;

public class PushMessageForm implements Parcelable {

    private UserModel user;
    private String messageID;

    /**
     * The read order mirrors writeToParcel: the parcelable user first, then the ID string.
     */
    private PushMessageForm(Parcel in) {
        user = in.readParcelable(UserModel.class.getClassLoader());
        messageID = in.readString();
    }

    public PushMessageForm() {
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // the field labels are decoded at runtime
        short key = (short) (KeySchedule.current() ^ 0xffffa4e9);
        // The key and the offset each come from their own KeySchedule.current() call, XORed with a
        // different constant and narrowed to 16 bits.
        short offset = (short) (KeySchedule.current() ^ 0xffff9ee3);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.of(codePoint);
            // Each code point is decoded, has the key plus its index subtracted and the offset
            // added, and is then re-encoded by the same Codec. i tracks how many slots were
            // filled.
            codePoints[i] = codec.encode(codec.decode(codePoint) - (key + i) + offset);
            i++;
        }
        return builder.append(new String(codePoints, 0, i)).append(user)
                .append(PayloadLoader.decode("", (short) (KeySchedule.current() ^ 0xffffe533)))
                .append(messageID).append('\'').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order in step with the private constructor.
        dest.writeParcelable(user, 0);
        dest.writeString(messageID);
    }

    public static Parcelable.Creator<PushMessageForm> CREATOR = new Parcelable.Creator<PushMessageForm>() {
        @Override
        public PushMessageForm createFromParcel(Parcel in) {
            return new PushMessageForm(in);
        }

        @Override
        public PushMessageForm[] newArray(int size) {
            return new PushMessageForm[size];
        }
    };

}
