/*
 * Holds the state of the card conditions operation and carries it between Android components as a
 * Parcelable. The fields are the card, start and end dates, interest, payment mode code and value,
 * interest percent and a duality flag. writeToParcel writes the superclass state first and then
 * these fields. CREATOR rebuilds an instance through the private Parcel constructor, which reads
 * everything back in the same order. The same card is exposed through getCardModel for the card
 * header.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.conditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.CardModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.CardHeaderFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

public class CardConditionsOperativeModel extends SecondKeyOperativeModel
        implements Parcelable, CardHeaderFragment.CardHeaderContract {

    /**
     * Card the conditions belong to; getCard and getCardModel both return this field, so they
     * always agree.
     */
    private CardModel mCard;
    private String initialDate;
    private String endDate;
    private String interest;
    private boolean dualityIndicator;
    private String mPaymentModeCode;
    private String mPaymentModeValue;
    private String mInterestPercent;


    public CardConditionsOperativeModel() {
        super();
    }

    public CardModel getCard() {
        return mCard;
    }

    public void setCard(CardModel card) {
        this.mCard = card;
    }

    public String getPaymentModeCode() {
        return mPaymentModeCode;
    }

    public String getPaymentModeValue() {
        return mPaymentModeValue;
    }

    public void setPaymentModeValue(String paymentModeValue) {
        this.mPaymentModeValue = paymentModeValue;
    }

    public void setPaymentModeCode(String paymentModeCode) {
        this.mPaymentModeCode = paymentModeCode;
    }

    public String getInterestPercent() {
        return mInterestPercent;
    }

    public void setInterestPercent(String interestPercent) {
        this.mInterestPercent = interestPercent;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public boolean isDualityIndicator() {
        return dualityIndicator;
    }

    public void setDualityIndicator(boolean dualityIndicator) {
        this.dualityIndicator = dualityIndicator;
    }

    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel hands the Parcel to
     * the private constructor, and newArray returns an array of nulls of the requested size.
     */
    public static Creator<CardConditionsOperativeModel> CREATOR = new Creator<CardConditionsOperativeModel>() {
        @Override
        public CardConditionsOperativeModel createFromParcel(Parcel source) {
            return new CardConditionsOperativeModel(source);
        }

        @Override
        public CardConditionsOperativeModel[] newArray(int size) {
            return new CardConditionsOperativeModel[size];
        }

    };



    @Override
    public int describeContents() {
        // None of the written fields carry file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first so that super(source) in the Parcel constructor
        // consumes it before this class's fields are read.
        super.writeToParcel(dest, flags);

        dest.writeParcelable(mCard, 0);
        dest.writeString(mPaymentModeCode);
        dest.writeString(mPaymentModeValue);
        dest.writeString(mInterestPercent);
        dest.writeString(initialDate);
        dest.writeString(endDate);
        dest.writeString(interest);
        // The boolean is stored as one byte, with true written as 1 and false as 0.
        dest.writeByte((byte) (dualityIndicator ? 1 : 0));

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order, or adding a
     * field on one side only, shifts every later read onto the wrong value.
     */
    private CardConditionsOperativeModel(Parcel source) {
        super(source);
        mCard = source.readParcelable(CardModel.class.getClassLoader());
        mPaymentModeCode = source.readString();
        mPaymentModeValue = source.readString();
        mInterestPercent = source.readString();
        initialDate = source.readString();
        endDate = source.readString();
        interest = source.readString();
        // Any nonzero byte reads back as true, so the 1 written for true round-trips.
        dualityIndicator = source.readByte() != 0;
    }

    @Override
    public CardModel getCardModel() {
        return mCard;
    }
}
