package com.nornedor.api.client.model.pregrantedcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.integrity.SplitMixRandom;
import app.integrity.ZipPatcher;

/**
 * The Class BSMPregrantedCardModel.
 */
public class BSMPregrantedCardModel implements Parcelable {

    /**
     * The Constant CARDTYPE_CREDIT.
     */
    private static final String CARDTYPE_CREDIT = "";

    /**
     * The Constant CARDTYPE_DEBIT.
     */
    private static final String CARDTYPE_DEBIT = "";

    /**
     * Card type (credit or debit)
     */
    @SerializedName("indApplyCard")
    private String cardType;

    /** Commercial name of the card */
    @SerializedName("prodDesc")
    private String cardName;

    /** Limit of the credit card */
    @SerializedName("credLimit")
    private String creditCardLimit;

    /**
     * Variable commission for using credit card on the bank's own entities.
     */
    @SerializedName("creditComDispBs")
    private String commissionsForCreditCardInSabadellEntities;

    /**
     * Minimum variable commission for using credit card on the bank's own entities.
     */
    @SerializedName("creditComDispBsMin")
    private String minimumCommissionsForCreditCardInSabadellEntities;

    /**
     * Variable commission for using credit card on National entities.
     */
    @SerializedName("creditComDispNat")
    private String commissionsForCreditCardInNationalEntities;

    /**
     * Minimum variable commission for using credit card on National entities.
     */
    @SerializedName("creditComDispNatMin")
    private String minimumCommissionsForCreditCardInNationalEntities;

    /** Variable commission for using credit card on International entities. */
    @SerializedName("creditComDispInt")
    private String commissionsForCreditCardInInternationalEntities;

    /** Minimum variable commission for using credit card on International entities. */
    @SerializedName("creditComDispIntMin")
    private String minimumCommissionsForCreditCardInInternationalEntities;

    /** Variable commission for using debit card on the bank's own entities. */
    @SerializedName("debitComDispBs")
    private String commissionsForDebitCardInSabadellEntitiesForDisposition;

    /** Variable commission for making queries to debit card on the bank's own entities. */
    @SerializedName("debitComQueryBs")
    private String commissionsForDebitCardInSabadellEntitiesForMovement;

    /** Variable commission for making queries to debit card on National entities */
    @SerializedName("debitComQueryNat")
    private String commissionsForDebitCardInNationalEntitiesForMovement;

    /** Variable commission for using debit card on International entities */
    @SerializedName("debitComDispInt")
    private String commissionsForDebitCardInInternationalEntitiesForDisposition;

    /**
     * Minimum variable commission for using debit card on International entities.
     */
    @SerializedName("debitComDispIntMin")
    private String minimumCommissionsForDebitCardInInternationalEntitiesForDisposition;

    /** Variable commission for making queries to debit card on International entities. */
    @SerializedName("debitComQueryInt")
    private String commissionsForDebitCardInInternationalEntitiesForMovement;

    /** Monthly interests for using credit card. */
    @SerializedName("tin")
    private String monthlyInterests;

    /** TAE related to the card */
    @SerializedName("tae")
    private String tae;

    /**
     * Instantiates a new pre granted card model.
     */
    public BSMPregrantedCardModel() {
        // Nothing needed
    }

    /**
     * Parcel constructor
     *
     * @param parcel
     */
    public BSMPregrantedCardModel(final Parcel parcel) {
        cardType = parcel.readString();
        cardName = parcel.readString();
        creditCardLimit = parcel.readString();
        commissionsForCreditCardInSabadellEntities = parcel.readString();
        minimumCommissionsForCreditCardInSabadellEntities = parcel.readString();
        commissionsForCreditCardInNationalEntities = parcel.readString();
        minimumCommissionsForCreditCardInNationalEntities = parcel.readString();
        commissionsForCreditCardInInternationalEntities = parcel.readString();
        minimumCommissionsForCreditCardInInternationalEntities = parcel.readString();
        commissionsForDebitCardInSabadellEntitiesForDisposition = parcel.readString();
        commissionsForDebitCardInSabadellEntitiesForMovement = parcel.readString();
        commissionsForDebitCardInNationalEntitiesForMovement = parcel.readString();
        commissionsForDebitCardInInternationalEntitiesForDisposition = parcel.readString();
        minimumCommissionsForDebitCardInInternationalEntitiesForDisposition = parcel.readString();
        commissionsForDebitCardInInternationalEntitiesForMovement = parcel.readString();
        monthlyInterests = parcel.readString();
        tae = parcel.readString();
    }

    /**
     * Parcelable boilerplate
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardType);
        dest.writeString(cardName);
        dest.writeString(creditCardLimit);
        dest.writeString(commissionsForCreditCardInSabadellEntities);
        dest.writeString(minimumCommissionsForCreditCardInSabadellEntities);
        dest.writeString(commissionsForCreditCardInNationalEntities);
        dest.writeString(minimumCommissionsForCreditCardInNationalEntities);
        dest.writeString(commissionsForCreditCardInInternationalEntities);
        dest.writeString(minimumCommissionsForCreditCardInInternationalEntities);
        dest.writeString(commissionsForDebitCardInSabadellEntitiesForDisposition);
        dest.writeString(commissionsForDebitCardInSabadellEntitiesForMovement);
        dest.writeString(commissionsForDebitCardInNationalEntitiesForMovement);
        dest.writeString(commissionsForDebitCardInInternationalEntitiesForDisposition);
        dest.writeString(minimumCommissionsForDebitCardInInternationalEntitiesForDisposition);
        dest.writeString(commissionsForDebitCardInInternationalEntitiesForMovement);
        dest.writeString(monthlyInterests);
        dest.writeString(tae);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable Creator. This is used for creation from a parcel.
     */
    public static final Parcelable.Creator<BSMPregrantedCardModel> CREATOR = new Parcelable.Creator<BSMPregrantedCardModel>() {
        @Override
        public BSMPregrantedCardModel createFromParcel(Parcel source) {
            return new BSMPregrantedCardModel(source);
        }

        @Override
        public BSMPregrantedCardModel[] newArray(int size) {
            return new BSMPregrantedCardModel[size];
        }
    };

    /**
     * Checks if is credit card.
     *
     * @return true, if is credit card
     */
    public boolean isCreditCard() {
        // The credit card type code is kept encoded
        return ZipPatcher.decode("@", (short) (SplitMixRandom.nextKey() ^ 0x7b)).equals(cardType);
    }

    /**
     * Gets the card type.
     *
     * @return card type
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * Sets the card type.
     *
     * @param cardType to set
     */
    public void setCardType(final String cardType) {
        this.cardType = cardType;
    }

    /**
     * Gets the card name.
     *
     * @return card name
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * Sets the card name.
     *
     * @param cardName to set
     */
    public void setCardName(final String cardName) {
        this.cardName = cardName;
    }

    /**
     * Gets the credit card limit.
     *
     * @return credit card limit
     */
    public String getCreditCardLimit() {
        return creditCardLimit;
    }

    /**
     * Sets the credit card limit.
     *
     * @param creditCardLimit to set
     */
    public void setCreditCardLimit(final String creditCardLimit) {
        this.creditCardLimit = creditCardLimit;
    }

    /**
     * @return the commissionsForCreditCardInSabadellEntities
     */
    public String getCommissionsForCreditCardInSabadellEntities() {
        return commissionsForCreditCardInSabadellEntities;
    }

    /**
     * @param commissionsForCreditCardInSabadellEntities the commissionsForCreditCardInSabadellEntities to set
     */
    public void setCommissionsForCreditCardInSabadellEntities(final String commissionsForCreditCardInSabadellEntities) {
        this.commissionsForCreditCardInSabadellEntities = commissionsForCreditCardInSabadellEntities;
    }

    /**
     * @return the minimumCommissionsForCreditCardInSabadellEntities
     */
    public String getMinimumCommissionsForCreditCardInSabadellEntities() {
        return minimumCommissionsForCreditCardInSabadellEntities;
    }

    /**
     * @param minimumCommissionsForCreditCardInSabadellEntities the minimumCommissionsForCreditCardInSabadellEntities to set
     */
    public void setMinimumCommissionsForCreditCardInSabadellEntities(final String minimumCommissionsForCreditCardInSabadellEntities) {
        this.minimumCommissionsForCreditCardInSabadellEntities = minimumCommissionsForCreditCardInSabadellEntities;
    }

    /**
     * @return the commissionsForCreditCardInNationalEntities
     */
    public String getCommissionsForCreditCardInNationalEntities() {
        return commissionsForCreditCardInNationalEntities;
    }

    /**
     * @param commissionsForCreditCardInNationalEntities the commissionsForCreditCardInNationalEntities to set
     */
    public void setCommissionsForCreditCardInNationalEntities(final String commissionsForCreditCardInNationalEntities) {
        this.commissionsForCreditCardInNationalEntities = commissionsForCreditCardInNationalEntities;
    }

    /**
     * @return the minimumCommissionsForCreditCardInNationalEntities
     */
    public String getMinimumCommissionsForCreditCardInNationalEntities() {
        return minimumCommissionsForCreditCardInNationalEntities;
    }

    /**
     * @param minimumCommissionsForCreditCardInNationalEntities the minimumCommissionsForCreditCardInNationalEntities to set
     */
    public void setMinimumCommissionsForCreditCardInNationalEntities(final String minimumCommissionsForCreditCardInNationalEntities) {
        this.minimumCommissionsForCreditCardInNationalEntities = minimumCommissionsForCreditCardInNationalEntities;
    }

    /**
     * @return the commissionsForCreditCardInInternationalEntities
     */
    public String getCommissionsForCreditCardInInternationalEntities() {
        return commissionsForCreditCardInInternationalEntities;
    }

    /**
     * @param commissionsForCreditCardInInternationalEntities the commissionsForCreditCardInInternationalEntities to set
     */
    public void setCommissionsForCreditCardInInternationalEntities(final String commissionsForCreditCardInInternationalEntities) {
        this.commissionsForCreditCardInInternationalEntities = commissionsForCreditCardInInternationalEntities;
    }

    /**
     * @return the minimumCommissionsForCreditCardInInternationalEntities
     */
    public String getMinimumCommissionsForCreditCardInInternationalEntities() {
        return minimumCommissionsForCreditCardInInternationalEntities;
    }

    /**
     * @param minimumCommissionsForCreditCardInInternationalEntities the minimumCommissionsForCreditCardInInternationalEntities to set
     */
    public void setMinimumCommissionsForCreditCardInInternationalEntities(final String minimumCommissionsForCreditCardInInternationalEntities) {
        this.minimumCommissionsForCreditCardInInternationalEntities = minimumCommissionsForCreditCardInInternationalEntities;
    }

    /**
     * @return the commissionsForDebitCardInSabadellEntitiesForDisposition
     */
    public String getCommissionsForDebitCardInSabadellEntitiesForDisposition() {
        return commissionsForDebitCardInSabadellEntitiesForDisposition;
    }

    /**
     * @param commissionsForDebitCardInSabadellEntitiesForDisposition the commissionsForDebitCardInSabadellEntitiesForDisposition to set
     */
    public void setCommissionsForDebitCardInSabadellEntitiesForDisposition(final String commissionsForDebitCardInSabadellEntitiesForDisposition) {
        this.commissionsForDebitCardInSabadellEntitiesForDisposition = commissionsForDebitCardInSabadellEntitiesForDisposition;
    }

    /**
     * @return the commissionsForDebitCardInSabadellEntitiesForMovement
     */
    public String getCommissionsForDebitCardInSabadellEntitiesForMovement() {
        return commissionsForDebitCardInSabadellEntitiesForMovement;
    }

    /**
     * @param commissionsForDebitCardInSabadellEntitiesForMovement the commissionsForDebitCardInSabadellEntitiesForMovement to set
     */
    public void setCommissionsForDebitCardInSabadellEntitiesForMovement(final String commissionsForDebitCardInSabadellEntitiesForMovement) {
        this.commissionsForDebitCardInSabadellEntitiesForMovement = commissionsForDebitCardInSabadellEntitiesForMovement;
    }

    /**
     * @return the commissionsForDebitCardInNationalEntitiesForMovement
     */
    public String getCommissionsForDebitCardInNationalEntitiesForMovement() {
        return commissionsForDebitCardInNationalEntitiesForMovement;
    }

    /**
     * @param commissionsForDebitCardInNationalEntitiesForMovement the commissionsForDebitCardInNationalEntitiesForMovement to set
     */
    public void setCommissionsForDebitCardInNationalEntitiesForMovement(final String commissionsForDebitCardInNationalEntitiesForMovement) {
        this.commissionsForDebitCardInNationalEntitiesForMovement = commissionsForDebitCardInNationalEntitiesForMovement;
    }

    /**
     * @return the commissionsForDebitCardInInternationalEntitiesForDisposition
     */
    public String getCommissionsForDebitCardInInternationalEntitiesForDisposition() {
        return commissionsForDebitCardInInternationalEntitiesForDisposition;
    }

    /**
     * @param commissionsForDebitCardInInternationalEntitiesForDisposition the commissionsForDebitCardInInternationalEntitiesForDisposition to set
     */
    public void setCommissionsForDebitCardInInternationalEntitiesForDisposition(final String commissionsForDebitCardInInternationalEntitiesForDisposition) {
        this.commissionsForDebitCardInInternationalEntitiesForDisposition = commissionsForDebitCardInInternationalEntitiesForDisposition;
    }

    /**
     * @return the minimumCommissionsForDebitCardInInternationalEntitiesForDisposition
     */
    public String getMinimumCommissionsForDebitCardInInternationalEntitiesForDisposition() {
        return minimumCommissionsForDebitCardInInternationalEntitiesForDisposition;
    }

    /**
     * @param minimumCommissionsForDebitCardInInternationalEntitiesForDisposition the minimumCommissionsForDebitCardInInternationalEntitiesForDisposition to set
     */
    public void setMinimumCommissionsForDebitCardInInternationalEntitiesForDisposition(
            final String minimumCommissionsForDebitCardInInternationalEntitiesForDisposition) {
        this.minimumCommissionsForDebitCardInInternationalEntitiesForDisposition =
                minimumCommissionsForDebitCardInInternationalEntitiesForDisposition;
    }

    /**
     * @return the commissionsForDebitCardInInternationalEntitiesForMovement
     */
    public String getCommissionsForDebitCardInInternationalEntitiesForMovement() {
        return commissionsForDebitCardInInternationalEntitiesForMovement;
    }

    /**
     * @param commissionsForDebitCardInInternationalEntitiesForMovement the commissionsForDebitCardInInternationalEntitiesForMovement to set
     */
    public void setCommissionsForDebitCardInInternationalEntitiesForMovement(final String commissionsForDebitCardInInternationalEntitiesForMovement) {
        this.commissionsForDebitCardInInternationalEntitiesForMovement = commissionsForDebitCardInInternationalEntitiesForMovement;
    }

    /**
     * @return the monthlyInterests
     */
    public String getMonthlyInterests() {
        return monthlyInterests;
    }

    /**
     * @param monthlyInterests the monthlyInterests to set
     */
    public void setMonthlyInterests(final String monthlyInterests) {
        this.monthlyInterests = monthlyInterests;
    }

    /**
     * @return the tae
     */
    public String getTae() {
        return tae;
    }

    /**
     * @param tae the tae to set
     */
    public void setTae(final String tae) {
        this.tae = tae;
    }

}
