/*
 * Carries a user and a list of message ID strings between Android components through the
 * Parcelable mechanism. writeToParcel writes the user first and then the list, and the private
 * Parcel constructor reads them back in that same order. CREATOR is the static hook Android calls
 * to rebuild single instances or arrays from a parcel. toString joins labels built at runtime with
 * the field values and ends with a closing brace.
 */
package com.nornedor.api.client.forms.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.session.UserModel;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;

public class PushMessageActionForm implements Parcelable {

    private UserModel user;
    private ArrayList<String> messageIDs;

    /**
     * Reads fields in the order writeToParcel writes them, so swapping the two reads would
     * misparse the parcel. The null check always passes here because the field has no initializer.
     * A fresh list is therefore created for readList to fill, since readList appends into an
     * existing list rather than returning one.
     */
    private PushMessageActionForm(Parcel in) {
        user = in.readParcelable(UserModel.class.getClassLoader());
        if (messageIDs == null) {
            messageIDs = new ArrayList<String>();
        }
        in.readList(messageIDs, String.class.getClassLoader());
    }

    public PushMessageActionForm() {
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public ArrayList<String> getMessageIDs() {
        return messageIDs;
    }

    public void setMessageIDs(ArrayList<String> messageIDs) {
        this.messageIDs = messageIDs;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(ReflectiveLoader.decode("", (short) (SplitMixRandom.nextValue() ^ 0x799)))
                .append(user);
        // the field labels are decoded at runtime
        short key = (short) (RandomMixer.mix() ^ 0xffffa04a);
        // Each code point goes through its own Codec and is shifted by three times the key plus
        // its position. i counts the entries actually filled, so new String uses only that prefix.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.of(codePoint);
            codePoints[i] = codec.encode(key + key + key + i + codec.decode(codePoint));
            i++;
        }
        return builder.append(new String(codePoints, 0, i)).append(messageIDs).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The user is written before the list to match the reading constructor. The flag passed is
        // 0, not the incoming flags.
        dest.writeParcelable(user, 0);
        dest.writeList(messageIDs);
    }

    /**
     * Android finds this static field by name when it recreates the form from a parcel.
     */
    public static Parcelable.Creator<PushMessageActionForm> CREATOR = new Parcelable.Creator<PushMessageActionForm>() {
        @Override
        public PushMessageActionForm createFromParcel(Parcel in) {
            return new PushMessageActionForm(in);
        }

        @Override
        public PushMessageActionForm[] newArray(int size) {
            return new PushMessageActionForm[size];
        }
    };

}
