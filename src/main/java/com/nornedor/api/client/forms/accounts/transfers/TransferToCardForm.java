/*
 * Holds what a transfer from an account to a card needs (destination card, source account, amount
 * and operation key) as public fields with getters and setters, and lets Android carry it between
 * components as a Parcelable. writeToParcel and the private Parcel constructor handle the four
 * fields in one fixed order: card, account, amount, key. Reordering either side alone would put
 * values into the wrong fields. toString appends each field's own text after a label and ends the
 * text with the key and a closing brace.
 */
package com.nornedor.api.client.forms.accounts.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.CardModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import integrity.ArithOps;
import integrity.ArithOps2;

public class TransferToCardForm implements Parcelable {

    /**
     * Tarjeta destino.
     */
    public CardModel card;

    /**
     * Cuenta origen.
     */
    public AccountModel account;

    /**
     * Importe de la transferencia.
     */
    public AmountModel amount;

    /**
     * Clave de la operación.
     */
    public KeyModel key;

    /**
     * Constructor de la clase.
     */
    public TransferToCardForm () {
    }

    public CardModel getCard() {
        return card;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    public AccountModel getAccount () {
        return account;
    }

    public void setAccount (AccountModel account) {
        this.account = account;
    }

    public AmountModel getAmount () {
        return amount;
    }

    public void setAmount (AmountModel amount) {
        this.amount = amount;
    }

    public KeyModel getKey() {
        return key;
    }

    public void setKey(KeyModel key) {
        this.key = key;
    }

    @Override
    public String toString () {
        // Las etiquetas de los campos se decodifican en tiempo de ejecución
        StringBuilder sb = new StringBuilder()
                .append(ArithOps.decode("", (short) (SplitMixRandom.seed() ^ 0x68f3))).append(card)
                .append(ArithOps2.decode("", (short) (SplitMixRandom.seed() ^ 0x133d),
                (short) (SplitMixRandom.seed() ^ 0x1074))).append(account)
                .append(PayloadLoader.decode("",
                (short) (RandomMixer.seed() ^ 0xffffbe06))).append(amount);
        // The mask is the seed XOR a constant, cut to 16 bits. Each code point then moves down by
        // twice the mask plus its index, so the shift grows along the label. For example, with
        // mask 3 the code point at index 2 moves down by 3 + 3 + 2 = 8. The sum is worked out in
        // int, so it is not cut back to 16 bits before Codec sees it.
        short mask = (short) (SplitMixRandom.seed() ^ 0x59db);
        // The array is sized by the source's char count, and length counts the entries actually
        // filled. Only that prefix is turned into a String.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            Codec codec = Codec.forCodePoint(code);
            // The Codec is picked per code point. toCode maps the point into that codec's number
            // space, the shift is applied there, and fromCode maps the result back.
            codes[length] = codec.fromCode(codec.toCode(code) - (mask + mask + length));
            length++;
        }
        return sb.append(new String(codes, 0, length)).append(key).append('}').toString();
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Flags are 0 and the order must match the private constructor. writeParcelable accepts
        // null, and readParcelable gives null back for it.
        parcel.writeParcelable(card, 0);
        parcel.writeParcelable(account, 0);
        parcel.writeParcelable(amount, 0);
        parcel.writeParcelable(key, 0);
    }

    public static final Parcelable.Creator<TransferToCardForm> CREATOR = new Creator<TransferToCardForm>() {
        @Override
        public TransferToCardForm createFromParcel(Parcel parcel) {
            return new TransferToCardForm(parcel);
        }

        @Override
        public TransferToCardForm[] newArray(int i) {
            return new TransferToCardForm[i];
        }
    };

    /**
     * Private, so only CREATOR builds an instance from a Parcel. Each read passes its model's
     * class loader so the nested creator can be found.
     */
    private TransferToCardForm(Parcel parcel){
        card = parcel.readParcelable(CardModel.class.getClassLoader());
        account = parcel.readParcelable(AccountModel.class.getClassLoader());
        amount = parcel.readParcelable(AmountModel.class.getClassLoader());
        key = parcel.readParcelable(KeyModel.class.getClassLoader());
    }
}
