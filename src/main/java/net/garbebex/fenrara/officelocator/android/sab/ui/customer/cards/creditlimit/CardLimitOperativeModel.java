/*
 * Holds the state of the card limit operation and moves it between Android components as a
 * Parcelable. Its fields are the card, contact phone and email, and the limit type and amount. As
 * in the other operative models, superclass state is parcelled first and read back in the same
 * order through CREATOR. toString builds a readable line of label and value pairs, ending with the
 * superclass toString. Each label is decoded at runtime with a short key derived from a KeyMixer,
 * KeySchedule or KeyRotation value. The card is shared with the card header through getCardModel.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditlimit;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.CardModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeyMixer;
import app.integrity.KeyRotation;
import app.integrity.KeySchedule;
import app.integrity.PairKeyDecoder;
import app.integrity.TextDecoder;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.CardHeaderFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

/**
 * Operative Model con la información relevante de la operativa de límites de la tarjeta.
 */
public class CardLimitOperativeModel extends SecondKeyOperativeModel
        implements Parcelable, CardHeaderFragment.CardHeaderContract {

    /**
     * Card whose limit is being handled; returned both by getCard and by getCardModel.
     */
    private CardModel mCard;

    private String mPhone;
    private String mEmail;

    /**
     * Limit kind as a string, paired with mLimitAmount, which is parcelled as a nested Parcelable.
     */
    private String mLimitType;
    private AmountModel mLimitAmount;

    public CardLimitOperativeModel() {
        super();
    }

    public CardModel getCard() {
        return mCard;
    }

    public void setCard(CardModel card) {
        this.mCard = card;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getLimitType() {
        return mLimitType;
    }

    public void setLimitType(String limitType) {
        this.mLimitType = limitType;
    }

    public AmountModel getLimitAmount() {
        return mLimitAmount;
    }

    public void setLimitAmount(AmountModel limitAmount) {
        this.mLimitAmount = limitAmount;
    }

    @Override
    public String toString() {
        // Field labels are stored encoded and decoded at runtime.
        StringBuilder builder = new StringBuilder()
                .append(TextDecoder.decode("",
                (short) (KeyMixer.value() ^ 0xffffd9f6))).append(mCard);
        // The key is the KeySchedule value XORed with a fixed constant and cut to 16 bits; it has
        // to match the key the label was encoded with, so changing either side garbles the label.
        short phoneKey = (short) (KeySchedule.value() ^ 0x135c);
        // One int slot per char of the encoded text, which is enough for its code points; new
        // String(int[], 0, phoneLength) then uses only the filled slots.
        int[] phoneLabel = new int["".length()];
        CharCursor phoneCursor = new CharCursor("");
        int phoneLength = 0;
        while (phoneCursor.hasNext()) {
            int codePoint = phoneCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Each code point is mapped to its Codec value, shifted up by the key plus its
            // position, and encoded back. For example, the third character moves by phoneKey + 2,
            // so equal characters at different positions decode differently.
            phoneLabel[phoneLength] = codec.encode(phoneKey + phoneLength + codec.decode(codePoint));
            phoneLength++;
        }
        // The phone value is followed by a closing single quote before the next label.
        StringBuilder builder1 = builder.append(new String(phoneLabel, 0, phoneLength)).append(mPhone).append('\'');
        short emailKey = (short) (KeyRotation.value() ^ 0xffffad3a);
        int[] emailLabel = new int["".length()];
        CharCursor emailCursor = new CharCursor("");
        int emailLength = 0;
        while (emailCursor.hasNext()) {
            int codePoint = emailCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Unlike the phone label, the shift here is three times emailKey plus the position.
            emailLabel[emailLength] = codec.encode(emailKey + emailKey + emailKey + emailLength + codec.decode(codePoint));
            emailLength++;
        }
        // PairKeyDecoder takes two keys, both from KeySchedule XORed with different constants.
        StringBuilder builder2 = builder1.append(new String(emailLabel, 0, emailLength)).append(mEmail).append('\'')
                .append(PairKeyDecoder.decode("", (short) (KeySchedule.value() ^ 0x77df),
                (short) (KeySchedule.value() ^ 0x6228))).append(mLimitType).append('\'');
        short amountKey = (short) (KeySchedule.value() ^ 0x2cd5);
        int[] amountLabel = new int["".length()];
        CharCursor amountCursor = new CharCursor("");
        int amountLength = 0;
        while (amountCursor.hasNext()) {
            int codePoint = amountCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The shift is twice amountKey plus the position.
            amountLabel[amountLength] = codec.encode(amountKey + amountKey + amountLength + codec.decode(codePoint));
            amountLength++;
        }
        StringBuilder builder3 = builder2.append(new String(amountLabel, 0, amountLength)).append(mLimitAmount);
        short tailKey = (short) (KeyRotation.value() ^ 0xffffe62c);
        int[] tailLabel = new int["".length()];
        CharCursor tailCursor = new CharCursor("");
        int tailLength = 0;
        while (tailCursor.hasNext()) {
            int codePoint = tailCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // This label subtracts rather than adds: the decoded value minus twice tailKey plus
            // the position, for example minus (2·tailKey + 1) for the second character.
            tailLabel[tailLength] = codec.encode(codec.decode(codePoint) - (tailKey + tailKey + tailLength));
            tailLength++;
        }
        // The superclass toString goes last, so its fields print after this class's.
        return builder3.append(new String(tailLabel, 0, tailLength)).append(super.toString()).toString();
    }

    public static final Creator<CardLimitOperativeModel> CREATOR = new Creator<CardLimitOperativeModel>() {
        @Override
        public CardLimitOperativeModel createFromParcel(Parcel in) {
            return new CardLimitOperativeModel(in);
        }

        @Override
        public CardLimitOperativeModel[] newArray(int size) {
            return new CardLimitOperativeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first; the Parcel constructor relies on this order.
        super.writeToParcel(dest, flags);

        dest.writeParcelable(mCard, 0);
        dest.writeString(mPhone);
        dest.writeString(mEmail);
        dest.writeString(mLimitType);
        dest.writeParcelable(mLimitAmount, 0);
    }

    /**
     * Reads back in write order: card, phone, email, limit type and amount.
     */
    private CardLimitOperativeModel(Parcel source) {
        super(source);
        mCard = source.readParcelable(CardModel.class.getClassLoader());
        mPhone = source.readString();
        mEmail = source.readString();
        mLimitType = source.readString();
        // The class loader of AmountModel is passed so the nested Parcelable can be found when it
        // is rebuilt.
        mLimitAmount = source.readParcelable(AmountModel.class.getClassLoader());
    }

    @Override
    public CardModel getCardModel() {
        return mCard;
    }
}
