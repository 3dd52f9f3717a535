/*
 * Bundles the card, account, amount and commission of a card-to-account transfer so the set can be
 * passed between Android components as a Parcelable. Data goes out through writeToParcel in the
 * order card, account, amount, commission. It comes back through the private constructor, which
 * CREATOR calls and which reads the same four values in the same order. toString builds a readable
 * dump, producing each label either through a helper call or through an inline loop keyed by
 * generator output.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.CardModel;
import com.nornedor.api.client.model.CommissionModel;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ReflectiveLoader;

public class CardToAccountTransferModel implements Parcelable {

    public static Creator<CardToAccountTransferModel> CREATOR = new Creator<CardToAccountTransferModel>() {
        @Override
        public CardToAccountTransferModel createFromParcel(Parcel source) {
            return new CardToAccountTransferModel(source);
        }

        @Override
        public CardToAccountTransferModel[] newArray(int size) {
            return new CardToAccountTransferModel[size];
        }
    };
    /**
     * Any of the four fields may be null; toString then appends "null", and the parcel round trip
     * restores null.
     */
    private CardModel card;
    private AccountModel account;
    private AmountModel amount;
    private CommissionModel commission;

    public CardToAccountTransferModel() {
    }

    public CardModel getCard() {
        return card;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public CommissionModel getCommission() {
        return commission;
    }

    public void setCommission(CommissionModel commission) {
        this.commission = commission;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The labels before card, account and amount come from three helper calls, each keyed by
        // its own generator draws XORed with constants.
        builder.append(PayloadLoader.decodeLabel("", (short) (RandomMixer.nextShort() ^ 55190))).append(card).append(ReflectiveLoader.decodeValue("", (short) (XorShiftRandom.nextInt() ^ 14485), (short) (XorShiftRandom.nextInt() ^ 14374))).append(account).append(ZipPatcher.decodeSeparator("", (short) (SplitMixRandom.nextCachedInt() ^ 14641))).append(amount);
        // decode the label preceding the commission character by character
        short key = (short) (SplitMixRandom.nextCachedInt() ^ 18064);
        // The key above and this offset both come from SplitMixRandom.nextCachedInt(), key first.
        // Each character's decoded value is lowered by key plus its position and by offset, then
        // re-encoded; with key 5 and offset 2, the character at position 3 moves down by 10.
        short offset = (short) (SplitMixRandom.nextCachedInt() ^ 9680);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints[count] = codec.encode(codec.decode(codePoint) - (key + count) - offset);
            count++;
        }
        builder.append(new String(codePoints, 0, count)).append(commission);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.card, 0);
        dest.writeParcelable(this.account, 0);
        dest.writeParcelable(this.amount, 0);
        // The reading constructor must take these four values in this same order; reordering
        // either side assigns values to the wrong fields.
        dest.writeParcelable(this.commission, 0);
    }

    private CardToAccountTransferModel(Parcel in) {
        this.card = in.readParcelable(CardModel.class.getClassLoader());
        this.account = in.readParcelable(AccountModel.class.getClassLoader());
        this.amount = in.readParcelable(AmountModel.class.getClassLoader());
        this.commission = in.readParcelable(CommissionModel.class.getClassLoader());
    }
}
