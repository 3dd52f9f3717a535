/*
 * Carries a prepaid card reload: the target card, the origin card, the reload amount, its
 * commission and two contract strings, on top of the state that SecondKeyOperativeModel keeps.
 * getCardModel exposes the target card to CardHeaderFragment through CardHeaderContract. Parceling
 * writes the superclass part first and then this class's fields, and the private Parcel
 * constructor reads them back in that same order by calling super(in) first. toString joins the
 * field values with labels built at runtime and ends with the superclass's own text.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.prepaidreload;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.CardModel;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ArithOps2;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.CardHeaderFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

public class CardPrepaidReloadOperativeModel extends SecondKeyOperativeModel implements Parcelable, CardHeaderFragment.CardHeaderContract {

    /**
     * The target card; getCard and getCardModel both return this same reference.
     */
    private CardModel mCard;
    private CardModel mOriginCard;
    private AmountModel mReloadAmount;
    private AmountModel mReloadCommission;
    private String mContractCCC;
    private String mContractNumber;

    public CardPrepaidReloadOperativeModel() {
    }

    public CardModel getCard() {
        return mCard;
    }

    /**
     * Satisfies the header contract, so a header fragment shows the target card, not the origin
     * card.
     */
    @Override
    public CardModel getCardModel() {
        return mCard;
    }

    public void setCard(CardModel card) {
        mCard = card;
    }

    public CardModel getOriginCard() {
        return mOriginCard;
    }

    public void setOriginCard(CardModel originCard) {
        mOriginCard = originCard;
    }

    public AmountModel getReloadAmount() {
        return mReloadAmount;
    }

    public void setReloadAmount(AmountModel reloadAmount) {
        mReloadAmount = reloadAmount;
    }

    public AmountModel getReloadCommission() {
        return mReloadCommission;
    }

    public void setReloadCommission(AmountModel reloadCommission) {
        mReloadCommission = reloadCommission;
    }

    public String getContractCCC() {
        return mContractCCC;
    }

    public void setContractCCC(String contractCCC) {
        mContractCCC = contractCCC;
    }

    public String getContractNumber() {
        return mContractNumber;
    }

    public void setContractNumber(String contractNumber) {
        mContractNumber = contractNumber;
    }

    @Override
    public String toString() {
        // Field labels are stored obfuscated and decoded at runtime.
        StringBuilder builder = new StringBuilder()
                .append(ArithOps2.unscramble("",
                (short) (KeySchedule.value() ^ 0xffffcca5), (short) (KeySchedule.value() ^ 0xffffc5b5))).append(mCard);
        // Unlike the other loops this one adds its offset: twice shift plus the position, so with
        // shift 4 a value 100 becomes 108 at i=0 and 109 at i=1.
        short shift = (short) (SplitMixRandom.value() ^ 0x46da);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codePoints[i] = codec.toCodePoint(shift + shift + i + codec.toValue(ch));
            i++;
        }
        StringBuilder builder1 = builder.append(new String(codePoints, 0, i)).append(mOriginCard);
        short shift1 = (short) (XorShiftRandom.value() ^ 0x1d81);
        int[] codePoints1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Codec codec = Codec.of(ch);
            // Subtracts twice shift1 plus the position, mirroring the loop above.
            codePoints1[i1] = codec.toCodePoint(codec.toValue(ch) - (shift1 + shift1 + i1));
            i1++;
        }
        StringBuilder builder2 = builder1.append(new String(codePoints1, 0, i1)).append(mReloadAmount);
        short shift2 = (short) (XorShiftRandom.value() ^ 0x4baa);
        short shift3 = (short) (XorShiftRandom.value() ^ 0x318c);
        int[] codePoints2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            Codec codec = Codec.of(ch);
            // Adds both shifts and the position, so with shift2 2 and shift3 3 the second char
            // (i2=1) rises by 6.
            codePoints2[i2] = codec.toCodePoint(shift2 + i2 + codec.toValue(ch) + shift3);
            i2++;
        }
        StringBuilder builder3 = builder2.append(new String(codePoints2, 0, i2)).append(mReloadCommission);
        short shift4 = (short) (KeySchedule.value() ^ 0xffff90ca);
        int[] codePoints3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            Codec codec = Codec.of(ch);
            // Subtracts shift4 plus the position.
            codePoints3[i3] = codec.toCodePoint(codec.toValue(ch) - (shift4 + i3));
            i3++;
        }
        // Both contract strings are wrapped with a trailing quote, and a null one prints as
        // "null".
        StringBuilder builder4 = builder3.append(new String(codePoints3, 0, i3)).append(mContractCCC).append('\'')
                .append(ArithOps2.decode("", (short) (XorShiftRandom.value() ^ 0x7dd4),
                (short) (XorShiftRandom.value() ^ 0x1e30))).append(mContractNumber).append('\'');
        short shift5 = (short) (SplitMixRandom.value() ^ 0x1d70);
        short shift6 = (short) (SplitMixRandom.value() ^ 0x572a);
        int[] codePoints4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            Codec codec = Codec.of(ch);
            // The net offset is shift5 minus shift6 plus the position, so it can be negative; with
            // 3 and 7 the first char drops by 4.
            codePoints4[i4] = codec.toCodePoint(shift5 + i4 + codec.toValue(ch) - shift6);
            i4++;
        }
        // The superclass text comes last, so its fields follow this class's fields.
        return builder4.append(new String(codePoints4, 0, i4)).append(super.toString()).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must come first because the Parcel constructor calls super(in)
        // before it reads anything else.
        super.writeToParcel(dest, flags);
        // Each card and amount is written with flags 0, whatever flags the caller passed in.
        dest.writeParcelable(this.mCard, 0);
        dest.writeParcelable(this.mOriginCard, 0);
        dest.writeParcelable(this.mReloadAmount, 0);
        dest.writeParcelable(this.mReloadCommission, 0);
        dest.writeString(this.mContractCCC);
        dest.writeString(this.mContractNumber);
    }

    /**
     * Private, so outside code rebuilds instances only through CREATOR.
     */
    private CardPrepaidReloadOperativeModel(Parcel in) {
        super(in);
        // The class loader of the model type lets Parcel find CardModel when it rebuilds the
        // nested object.
        this.mCard = in.readParcelable(CardModel.class.getClassLoader());
        this.mOriginCard = in.readParcelable(CardModel.class.getClassLoader());
        this.mReloadAmount = in.readParcelable(AmountModel.class.getClassLoader());
        this.mReloadCommission = in.readParcelable(AmountModel.class.getClassLoader());
        this.mContractCCC = in.readString();
        this.mContractNumber = in.readString();
    }

    public static final Creator<CardPrepaidReloadOperativeModel> CREATOR = new Creator<CardPrepaidReloadOperativeModel>() {
        @Override
        public CardPrepaidReloadOperativeModel createFromParcel(Parcel source) {
            return new CardPrepaidReloadOperativeModel(source);
        }

        @Override
        public CardPrepaidReloadOperativeModel[] newArray(int size) {
            return new CardPrepaidReloadOperativeModel[size];
        }
    };
}
