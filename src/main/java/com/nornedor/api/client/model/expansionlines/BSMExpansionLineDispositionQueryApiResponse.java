/*
 * Holds the result of an expansion-line disposition query (balances, card, movement list, charge
 * account and contract number) and carries it between Android components through a Parcel. The
 * Parcel constructor and writeToParcel handle the same seven fields in the same order, and CREATOR
 * routes Parcel rebuilding into that constructor. Getters and setters give plain field access
 * without checks. toString builds a one-line description: for each field it decodes a label at
 * runtime, then appends the field's value.
 */
package com.nornedor.api.client.model.expansionlines;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.CardModel;
import com.nornedor.api.client.model.accounts.AccountExtendedModel;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySeed;
import app.integrity.MaskSeed;
import app.integrity.SaltSeed;
import app.integrity.ShiftSeed;
import app.integrity.StringDecoder;
import app.integrity.TextDecoder;

public class BSMExpansionLineDispositionQueryApiResponse implements Parcelable {
    /**
     * Returned by describeContents; zero sets no content flags, meaning the parcel holds no
     * special objects such as file descriptors.
     */
    private static final int DESCRIBE_CONTENTS = 0;

    private AmountModel availableBalance;
    private CardModel card;
    private ArrayList<BSMExpansionLineDispositionModel> cardDetailMovement;
    private AccountExtendedModel chargeAccount;
    private String contractNumber;
    private AmountModel operationsAmount;
    private AmountModel willingBalance;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public BSMExpansionLineDispositionQueryApiResponse() {}

    /**
     * Reads must follow writeToParcel's order exactly, because Parcel values are positional:
     * swapping two reads here, or two writes there, shifts every later value onto the wrong field.
     * Each nested model is read with its own class's loader so its Parcelable type can be
     * resolved.
     */
    public BSMExpansionLineDispositionQueryApiResponse(Parcel in) {
        availableBalance = in.readParcelable(AmountModel.class.getClassLoader());
        card = in.readParcelable(CardModel.class.getClassLoader());
        // Pairs with writeTypedList: a null list written there comes back as null here, not as an
        // empty list.
        cardDetailMovement = in.createTypedArrayList(BSMExpansionLineDispositionModel.CREATOR);
        chargeAccount = in.readParcelable(AccountExtendedModel.class.getClassLoader());
        contractNumber = in.readString();
        operationsAmount = in.readParcelable(AmountModel.class.getClassLoader());
        willingBalance = in.readParcelable(AmountModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to each nested Parcelable so they serialize under the same write
        // context.
        dest.writeParcelable(availableBalance, flags);
        dest.writeParcelable(card, flags);
        dest.writeTypedList(cardDetailMovement);
        dest.writeParcelable(chargeAccount, flags);
        dest.writeString(contractNumber);
        dest.writeParcelable(operationsAmount, flags);
        dest.writeParcelable(willingBalance, flags);
    }

    @Override
    public int describeContents() {
        return DESCRIBE_CONTENTS;
    }

    public AmountModel getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(AmountModel availableBalance) {
        this.availableBalance = availableBalance;
    }

    public CardModel getCard() {
        return card;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * any later parcel or toString output.
     */
    public ArrayList<BSMExpansionLineDispositionModel> getCardDetailMovement() {
        return cardDetailMovement;
    }

    public void setCardDetailMovement(ArrayList<BSMExpansionLineDispositionModel> cardDetailMovement) {
        this.cardDetailMovement = cardDetailMovement;
    }

    public AccountExtendedModel getChargeAccount() {
        return chargeAccount;
    }

    public void setChargeAccount(AccountExtendedModel chargeAccount) {
        this.chargeAccount = chargeAccount;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public AmountModel getOperationsAmount() {
        return operationsAmount;
    }

    public void setOperationsAmount(AmountModel operationsAmount) {
        this.operationsAmount = operationsAmount;
    }

    public AmountModel getWillingBalance() {
        return willingBalance;
    }

    public void setWillingBalance(AmountModel willingBalance) {
        this.willingBalance = willingBalance;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Field labels are decoded at runtime from protected string data
        short balanceKey = (short) (KeySeed.value() ^ 0x6b15);
        // XOR with the seed and then the cast to short keep only the low 16 bits, so each key
        // depends on the runtime seed.
        short balanceShift = (short) (KeySeed.value() ^ 0x79d5);
        // Sized by the source's char count, which is never less than its code-point count, so the
        // loop cannot overrun the array; balanceLength records how many slots were filled.
        int[] balanceChars = new int[""
                .length()];
        CharCursor balanceCursor = new CharCursor("");
        int balanceLength = 0;
        while (balanceCursor.hasNext()) {
            int codePoint = balanceCursor.next();
            Codec codec = Codec.of(codePoint);
            // Each output code point is key + index + decoded value + shift. For example, with key
            // 5, shift 2, index 3 and value 100, fromValue receives 110, so the same input
            // character decodes differently at each position.
            balanceChars[balanceLength] = codec.fromValue(balanceKey + balanceLength + codec.toValue(codePoint) + balanceShift);
            balanceLength++;
        }
        // StringBuilder.append(Object) writes "null" for a missing balance, so toString never
        // fails on unset fields.
        StringBuilder balancePart = builder.append(new String(balanceChars, 0, balanceLength)).append(availableBalance);
        short cardKey = (short) (MaskSeed.value() ^ 0xffffd97b);
        int[] cardChars = new int["".length()];
        CharCursor cardCursor = new CharCursor("");
        int cardLength = 0;
        while (cardCursor.hasNext()) {
            int codePoint = cardCursor.next();
            Codec codec = Codec.of(codePoint);
            // Uses subtraction with one key: value minus (key + index).
            cardChars[cardLength] = codec.fromValue(codec.toValue(codePoint) - (cardKey + cardLength));
            cardLength++;
        }
        // The movement list is appended through the list's own toString, which prints each element
        // in order.
        StringBuilder cardPart = balancePart.append(new String(cardChars, 0, cardLength)).append(card)
                .append(StringDecoder.decode("",
                (short) (SaltSeed.value() ^ 0xffffc79a), (short) (SaltSeed.value() ^ 0xffffe5c2)))
                .append(cardDetailMovement);
        short accountKey = (short) (MaskSeed.value() ^ 0xffffd0c9);
        short accountShift = (short) (MaskSeed.value() ^ 0xffffdfd2);
        int[] accountChars = new int["".length()];
        CharCursor accountCursor = new CharCursor("");
        int accountLength = 0;
        while (accountCursor.hasNext()) {
            int codePoint = accountCursor.next();
            Codec codec = Codec.of(codePoint);
            accountChars[accountLength] = codec.fromValue(accountKey + accountLength + codec.toValue(codePoint) - accountShift);
            accountLength++;
        }
        StringBuilder accountPart = cardPart.append(new String(accountChars, 0, accountLength)).append(chargeAccount);
        short contractKey = (short) (ShiftSeed.value() ^ 0x4e4);
        int[] contractChars = new int["".length()];
        CharCursor contractCursor = new CharCursor("");
        int contractLength = 0;
        while (contractCursor.hasNext()) {
            int codePoint = contractCursor.next();
            Codec codec = Codec.of(codePoint);
            // The key is applied three times, plus the index, and the total is subtracted from the
            // decoded value.
            contractChars[contractLength] = codec.fromValue(codec.toValue(codePoint) - (contractKey + contractKey + contractKey + contractLength));
            contractLength++;
        }
        // The quote character after contractNumber closes the quoted form of that string value;
        // the other fields in this method are models and are not quoted.
        StringBuilder operationsPart = accountPart.append(new String(contractChars, 0, contractLength)).append(contractNumber).append('\'')
                .append(TextDecoder.decode("", (short) (KeySeed.value() ^ 0x514b)))
                .append(operationsAmount);
        short willingKey = (short) (MaskSeed.value() ^ 0xffff9a89);
        int[] willingChars = new int["".length()];
        CharCursor willingCursor = new CharCursor("");
        int willingLength = 0;
        while (willingCursor.hasNext()) {
            int codePoint = willingCursor.next();
            Codec codec = Codec.of(codePoint);
            willingChars[willingLength] = codec.fromValue(willingKey + willingKey + willingKey + willingLength + codec.toValue(codePoint));
            willingLength++;
        }
        // The closing brace ends the description started by the first label.
        return operationsPart.append(new String(willingChars, 0, willingLength)).append(willingBalance).append('}').toString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel, and newArray when it
     * needs a typed array of this class.
     */
    public static final Creator<BSMExpansionLineDispositionQueryApiResponse> CREATOR = new Creator<BSMExpansionLineDispositionQueryApiResponse>() {
        @Override
        public BSMExpansionLineDispositionQueryApiResponse createFromParcel(Parcel in) {
            return new BSMExpansionLineDispositionQueryApiResponse(in);
        }

        @Override
        public BSMExpansionLineDispositionQueryApiResponse[] newArray(int size) {
            return new BSMExpansionLineDispositionQueryApiResponse[size];
        }
    };
}
