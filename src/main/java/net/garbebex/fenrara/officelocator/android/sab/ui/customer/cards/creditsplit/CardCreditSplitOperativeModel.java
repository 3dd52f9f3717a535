/*
 * Holds the state of the operation that splits a credit card payment and carries it between
 * Android components as a Parcelable. It keeps the selected period, credit card, account, card
 * movement, contract number, payment type, mPtorete and a payment ticket fractionation model.
 * writeToParcel writes the superclass state and then these fields; the private Parcel constructor
 * reached through CREATOR reads them in the same order. toString concatenates runtime-decoded
 * labels with each field and ends with a closing brace. It does not include the superclass
 * toString. The labels are keyed from KeySeed, KeyRotation, KeyMixer or KeySchedule values.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditsplit;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.CardModel;
import com.nornedor.api.client.model.cards.CardMovementModel;
import com.nornedor.api.client.model.cards.PeriodModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeyMixer;
import app.integrity.KeyRotation;
import app.integrity.KeySchedule;
import app.integrity.KeySeed;
import app.integrity.LabelDecoder;
import app.integrity.OffsetDecoder;
import app.integrity.ShiftDecoder;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.paymentticket.PaymentTicketFractionationModel;

/**
 * Operative model for splitting a credit card payment.
 */
public class CardCreditSplitOperativeModel extends SecondKeyOperativeModel implements Parcelable {
    /**
     * Period chosen for the split; parcelled as a nested Parcelable like the card, account and
     * movement fields below.
     */
    private PeriodModel mSelectedPeriod;
    private CardModel mCreditCard;
    private AccountModel mAccountModel;
    private CardMovementModel mMovementModel;
    /**
     * String fields are parcelled with writeString, so null round-trips as null.
     */
    private String mContractNumber;
    private String mPaymentType;
    private String mPtorete;
    private PaymentTicketFractionationModel mPaymentTicketFractionationModel;

    /**
     * Leaves every field null; the superclass no-argument constructor still runs implicitly.
     */
    public CardCreditSplitOperativeModel() {
    }

    public PeriodModel getSelectedPeriod() {
        return mSelectedPeriod;
    }

    public void setSelectedPeriod(PeriodModel selectedPeriod) {
        mSelectedPeriod = selectedPeriod;
    }

    public CardModel getCreditCard() {
        return mCreditCard;
    }

    public void setCreditCard(CardModel creditCard) {
        mCreditCard = creditCard;
    }

    public AccountModel getAccountModel() {
        return mAccountModel;
    }

    public void setAccountModel(AccountModel accountModel) {
        mAccountModel = accountModel;
    }

    public CardMovementModel getMovementModel() {
        return mMovementModel;
    }

    public void setMovementModel(CardMovementModel movementModel) {
        mMovementModel = movementModel;
    }

    public String getContractNumber() {
        return mContractNumber;
    }

    public void setContractNumber(String contractNumber) {
        mContractNumber = contractNumber;
    }

    public String getPaymentType() {
        return mPaymentType;
    }

    public void setPaymentType(String paymentType) {
        mPaymentType = paymentType;
    }

    public String getPtorete() {
        return mPtorete;
    }

    public void setPtorete(String ptorete) {
        mPtorete = ptorete;
    }

    public PaymentTicketFractionationModel getPaymentTicketFractionationModel() {
        return mPaymentTicketFractionationModel;
    }

    public void setPaymentTicketFractionationModel(PaymentTicketFractionationModel paymentTicketFractionationModel) {
        mPaymentTicketFractionationModel = paymentTicketFractionationModel;
    }



    @Override
    public String toString() {
        // Field labels are stored encoded and decoded at runtime.
        StringBuilder builder = new StringBuilder();
        // Derived from KeySeed XOR a fixed constant and cut to 16 bits; it must equal the key the
        // label was encoded with.
        short periodKey = (short) (KeySeed.value() ^ 0xff2);
        int[] periodLabel = new int["".length()];
        CharCursor periodCursor = new CharCursor("");
        int periodLength = 0;
        while (periodCursor.hasNext()) {
            int codePoint = periodCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Subtracts three times the key plus the position, so the first character moves down
            // by 3·periodKey and each later one by one more.
            periodLabel[periodLength] = codec.encode(codec.decode(codePoint) - (periodKey + periodKey + periodKey + periodLength));
            periodLength++;
        }
        StringBuilder builder1 = builder.append(new String(periodLabel, 0, periodLength)).append(mSelectedPeriod)
                .append(LabelDecoder.decode("", (short) (KeyRotation.value() ^ 0xfffffe01)))
                .append(mCreditCard);
        short accountKey = (short) (KeySeed.value() ^ 0x5bf2);
        int[] accountLabel = new int["".length()];
        CharCursor accountCursor = new CharCursor("");
        int accountLength = 0;
        while (accountCursor.hasNext()) {
            int codePoint = accountCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Here the shift is added instead: three times accountKey plus the position.
            accountLabel[accountLength] = codec.encode(accountKey + accountKey + accountKey + accountLength + codec.decode(codePoint));
            accountLength++;
        }
        StringBuilder builder2 = builder1.append(new String(accountLabel, 0, accountLength)).append(mAccountModel);
        short movementKey = (short) (KeySeed.value() ^ 0x72fb);
        // A second key from the same KeySeed value, used as an extra offset for the movement label
        // only.
        short movementOffset = (short) (KeySeed.value() ^ 0x4f33);
        int[] movementLabel = new int["".length()];
        CharCursor movementCursor = new CharCursor("");
        int movementLength = 0;
        while (movementCursor.hasNext()) {
            int codePoint = movementCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The net change is movementOffset − movementKey − position; at position 0 that is
            // movementOffset − movementKey, and each later character moves by one less.
            movementLabel[movementLength] = codec.encode(codec.decode(codePoint) - (movementKey + movementLength) + movementOffset);
            movementLength++;
        }
        StringBuilder builder3 = builder2.append(new String(movementLabel, 0, movementLength)).append(mMovementModel);
        short contractKey = (short) (KeySeed.value() ^ 0x38c5);
        int[] contractLabel = new int["".length()];
        CharCursor contractCursor = new CharCursor("");
        int contractLength = 0;
        while (contractCursor.hasNext()) {
            int codePoint = contractCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Adds twice contractKey plus the position.
            contractLabel[contractLength] = codec.encode(contractKey + contractKey + contractLength + codec.decode(codePoint));
            contractLength++;
        }
        // Contract number, payment type and mPtorete are each followed by a closing quote. Four
        // decoders label them and the fractionation model, and the literal '}' ends the text.
        return builder3.append(new String(contractLabel, 0, contractLength)).append(mContractNumber).append('\'')
                .append(ShiftDecoder.decode("",
                (short) (KeyMixer.value() ^ 0xffffabb6))).append(mPaymentType).append('\'')
                .append(LabelDecoder.decodePair("", (short) (KeyRotation.value() ^ 0xffffec1a),
                (short) (KeyRotation.value() ^ 0xffffd1e3))).append(mPtorete).append('\'')
                .append(OffsetDecoder.decode("",
                (short) (KeySchedule.value() ^ 0x78cb))).append(mPaymentTicketFractionationModel).append('}').toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, so no content flags.
        return 0;
    }

    public static final Creator<CardCreditSplitOperativeModel> CREATOR = new Creator<CardCreditSplitOperativeModel>() {
        @Override
        public CardCreditSplitOperativeModel createFromParcel(Parcel in) {
            return new CardCreditSplitOperativeModel(in);
        }

        @Override
        public CardCreditSplitOperativeModel[] newArray(int size) {
            return new CardCreditSplitOperativeModel[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first, and the Parcel constructor reads it first through
        // super(source).
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mSelectedPeriod, 0);
        dest.writeParcelable(mCreditCard, 0);
        dest.writeParcelable(mAccountModel, 0);
        dest.writeParcelable(mMovementModel,0);
        // The three strings follow the four nested Parcelables; the constructor must read them at
        // the same point.
        dest.writeString(mContractNumber);
        dest.writeString(mPaymentType);
        dest.writeString(mPtorete);
        dest.writeParcelable(mPaymentTicketFractionationModel,0);

    }

    /**
     * Reads fields in the same order writeToParcel writes them; a mismatch shifts every later
     * read.
     */
    private CardCreditSplitOperativeModel(Parcel source) {
        super(source);

        // Each nested Parcelable is read with a class loader, which is used to locate its class
        // when it is recreated.
        mSelectedPeriod= source.readParcelable(PeriodModel.class.getClassLoader());
        mCreditCard = source.readParcelable(CardModel.class.getClassLoader());
        mAccountModel=source.readParcelable(AccountModel.class.getClassLoader());
        mMovementModel=source.readParcelable(CardMovementModel.class.getClassLoader());
        mContractNumber=source.readString();
        mPaymentType=source.readString();
        mPtorete=source.readString();
        mPaymentTicketFractionationModel=source.readParcelable(AccountModel.class.getClassLoader());
    }
}
