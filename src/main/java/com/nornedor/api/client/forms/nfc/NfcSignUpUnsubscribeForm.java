/*
 * Groups a string dni with a CardModel and a KeyModel for transfer as a Parcel. The string is
 * written first, and the two models are nested with writeParcelable. The private constructor reads
 * all three back in the same order through CREATOR. toString appends a label decoded at run time
 * before each value. Only dni gets a trailing quote; card and key are appended through their own
 * toString, or as null.
 */
package com.nornedor.api.client.forms.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.CardModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.PayloadLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public class NfcSignUpUnsubscribeForm implements Parcelable {

    private String dni;
    private CardModel card;
    private KeyModel key;

    public NfcSignUpUnsubscribeForm() {
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public CardModel getCard() {
        return card;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    public KeyModel getKey() {
        return key;
    }

    public void setKey(KeyModel key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // Field labels are decoded at runtime
        StringBuilder builder = new StringBuilder()
                .append(PayloadLoader.unmask("", (short) (XorShiftRandom.next() ^ 0x1feb)))
                .append(dni).append('\'');
        // Card label: each character's value is lowered by 2*key + position, e.g. position 0 gives
        // fromValue(v - 2k) and position 1 gives fromValue(v - 2k - 1).
        short cardKey = (short) (SplitMixRandom.next() ^ 0x5838);
        int[] cardChars = new int["".length()];
        CharCursor cardCursor = new CharCursor("");
        int cardLength = 0;
        while (cardCursor.hasNext()) {
            int c = cardCursor.next();
            Codec codec = Codec.forChar(c);
            cardChars[cardLength] = codec.fromValue(codec.toValue(c) - (cardKey + cardKey + cardLength));
            cardLength++;
        }
        // StringBuilder.append(Object) uses String.valueOf, so a null card prints as null and does
        // not throw.
        StringBuilder builder1 = builder.append(new String(cardChars, 0, cardLength)).append(card);
        // Key label: each value is raised by key + position + shift, using a separate pair of
        // XorShiftRandom-derived seeds.
        short keyLabelKey = (short) (XorShiftRandom.next() ^ 0x591d);
        short keyLabelShift = (short) (XorShiftRandom.next() ^ 0x38fc);
        int[] keyLabelChars = new int["".length()];
        CharCursor keyLabelCursor = new CharCursor("");
        int keyLabelLength = 0;
        while (keyLabelCursor.hasNext()) {
            int c = keyLabelCursor.next();
            Codec codec = Codec.forChar(c);
            keyLabelChars[keyLabelLength] = codec.fromValue(keyLabelKey + keyLabelLength + codec.toValue(c) + keyLabelShift);
            keyLabelLength++;
        }
        return builder1.append(new String(keyLabelChars, 0, keyLabelLength)).append(key).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dni);
        // Passes 0 rather than the caller's flags, so the nested models never see
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(this.card, 0);
        dest.writeParcelable(this.key, 0);
    }

    private NfcSignUpUnsubscribeForm(Parcel in) {
        this.dni = in.readString();
        // Supplies the model classes' own class loaders so that readParcelable can resolve the
        // nested classes written above. The reads must stay in write order: string, card, key.
        this.card = in.readParcelable(CardModel.class.getClassLoader());
        this.key = in.readParcelable(KeyModel.class.getClassLoader());
    }

    /**
     * The framework calls createFromParcel when unparceling; newArray returns an array whose slots
     * start as null.
     */
    public static final Parcelable.Creator<NfcSignUpUnsubscribeForm> CREATOR = new Parcelable.Creator<NfcSignUpUnsubscribeForm>() {
        @Override
        public NfcSignUpUnsubscribeForm createFromParcel(Parcel source) {
            return new NfcSignUpUnsubscribeForm(source);
        }

        @Override
        public NfcSignUpUnsubscribeForm[] newArray(int size) {
            return new NfcSignUpUnsubscribeForm[size];
        }
    };
}
