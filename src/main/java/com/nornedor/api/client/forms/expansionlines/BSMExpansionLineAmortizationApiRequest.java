/*
 * Holds ten request fields (nine strings and amounts, plus a KeyModel) and lets Android pass them
 * between components through a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel stores values by position and not by name.
 * toString builds a text form by decoding each field label at runtime and appending the field's
 * value after it. Some labels come from cipher helper calls; others come from inline loops that
 * shift each code point by a table-derived key plus its position.
 */
package com.nornedor.api.client.forms.expansionlines;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.Codec;
import app.integrity.CharCursor;
import app.integrity.KeySchedule;
import integrity.MaskTable;
import integrity.SaltTable;
import integrity.SeedTable;
import integrity.StringCipher;
import integrity.TextCipher;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and a setter for every instance field, so callers fill a request
 * through setters after the no-argument constructor.
 */
@Getter
@Setter
public class BSMExpansionLineAmortizationApiRequest implements Parcelable {

    /**
     * The string fields go through Parcel.writeString and readString, which accept null, so any of
     * them may be left unset.
     */
    private String amortizationType;
    private String chargeAccount;
    private String contractNumber;
    private String dateMovement;
    /**
     * The amounts and the key are nested Parcelables, so their own classes decide how their
     * contents are flattened.
     */
    private AmountModel disposeAmount;
    private AmountModel pendingAmount;
    private String email;
    private String owner;
    private String phone;
    private KeyModel key;

    /**
     * Android looks up this static CREATOR by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<BSMExpansionLineAmortizationApiRequest> CREATOR
            = new Parcelable.Creator<BSMExpansionLineAmortizationApiRequest>() {
        public BSMExpansionLineAmortizationApiRequest createFromParcel(Parcel in) {
            return new BSMExpansionLineAmortizationApiRequest(in);
        }

        public BSMExpansionLineAmortizationApiRequest[] newArray(int size) {
            return new BSMExpansionLineAmortizationApiRequest[size];
        }
    };
    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    private static final int DESCRIBE_CONTENTS = 0;

    @Override
    public int describeContents() {
        return DESCRIBE_CONTENTS;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amortizationType);
        dest.writeString(chargeAccount);
        dest.writeString(contractNumber);
        dest.writeString(dateMovement);
        // The incoming flags are passed on to the nested Parcelables so they can react to flags
        // such as the return-value flag.
        dest.writeParcelable(disposeAmount, flags);
        dest.writeParcelable(pendingAmount, flags);
        dest.writeString(email);
        dest.writeString(owner);
        dest.writeString(phone);
        dest.writeParcelable(key, flags);
    }

    public BSMExpansionLineAmortizationApiRequest () {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them.
     */
    public BSMExpansionLineAmortizationApiRequest (Parcel parcel) {
        amortizationType = parcel.readString();
        chargeAccount = parcel.readString();
        contractNumber = parcel.readString();
        dateMovement = parcel.readString();
        // The class loader is given so the stored class name of each nested Parcelable can be
        // resolved back to AmountModel or KeyModel.
        disposeAmount = parcel.readParcelable(AmountModel.class.getClassLoader());
        pendingAmount = parcel.readParcelable(AmountModel.class.getClassLoader());
        email = parcel.readString();
        owner = parcel.readString();
        phone = parcel.readString();
        key = parcel.readParcelable(KeyModel.class.getClassLoader());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(StringCipher.decodeWithKeys("",
                        (short) (SaltTable.key() ^ 0xffffafc8), (short) (SaltTable.key() ^ 0xfffff7db)))
                .append(amortizationType).append('\'');

        // the field labels are stored encoded and decoded one code point at a time
        short chargeAccountKey = (short) (KeySchedule.key() ^ 0x1b8c);
        // The array is sized by the source's char count, and new String later uses only the first
        // chargeAccountLength entries, so unfilled slots never reach the output.
        int[] chargeAccountLabel = new int["".length()];
        CharCursor chargeAccountCursor = new CharCursor("");
        int chargeAccountLength = 0;
        while (chargeAccountCursor.hasNext()) {
            int c = chargeAccountCursor.next();
            Codec codec = Codec.of(c);
            chargeAccountLabel[chargeAccountLength] =
                    codec.fromOffset(codec.toOffset(c) - (chargeAccountKey + chargeAccountLength));
            chargeAccountLength++;
        }
        StringBuilder afterContract = builder.append(new String(chargeAccountLabel, 0, chargeAccountLength))
                .append(chargeAccount).append('\'')
                .append(TextCipher.decode("", (short) (SeedTable.key() ^ 0xfffff744),
                        (short) (SeedTable.key() ^ 0xffffc579)))
                .append(contractNumber).append('\'');

        // This label uses two keys, and the loop's net shift at index i is dateMovementKey + i -
        // dateMovementOffset.
        short dateMovementKey = (short) (SaltTable.key() ^ 0xfffff35b);
        short dateMovementOffset = (short) (SaltTable.key() ^ 0xffffd040);
        int[] dateMovementLabel = new int["".length()];
        CharCursor dateMovementCursor = new CharCursor("");
        int dateMovementLength = 0;
        while (dateMovementCursor.hasNext()) {
            int c = dateMovementCursor.next();
            Codec codec = Codec.of(c);
            dateMovementLabel[dateMovementLength] =
                    codec.fromOffset(dateMovementKey + dateMovementLength + codec.toOffset(c) - dateMovementOffset);
            dateMovementLength++;
        }
        StringBuilder afterDateMovement = afterContract.append(new String(dateMovementLabel, 0, dateMovementLength))
                .append(dateMovement).append('\'');

        short disposeAmountKey = (short) (MaskTable.key() ^ 0x6634);
        int[] disposeAmountLabel = new int["".length()];
        CharCursor disposeAmountCursor = new CharCursor("");
        int disposeAmountLength = 0;
        while (disposeAmountCursor.hasNext()) {
            int c = disposeAmountCursor.next();
            Codec codec = Codec.of(c);
            disposeAmountLabel[disposeAmountLength] = codec.fromOffset(codec.toOffset(c)
                    - (disposeAmountKey + disposeAmountKey + disposeAmountKey + disposeAmountLength));
            disposeAmountLength++;
        }
        // Unlike the string fields, the two amount values are appended with no quote after them;
        // each amount's own toString supplies its text.
        StringBuilder afterPendingAmount = afterDateMovement
                .append(new String(disposeAmountLabel, 0, disposeAmountLength)).append(disposeAmount)
                .append(StringCipher.decodeWithKey("", (short) (MaskTable.key() ^ 0x4aaf)))
                .append(pendingAmount);

        short emailKey = (short) (SeedTable.key() ^ 0xffffebea);
        int[] emailLabel = new int["".length()];
        CharCursor emailCursor = new CharCursor("");
        int emailLength = 0;
        while (emailCursor.hasNext()) {
            int c = emailCursor.next();
            Codec codec = Codec.of(c);
            // Here the shift is added rather than subtracted: the offset at index i rises by three
            // times emailKey plus i.
            emailLabel[emailLength] = codec.fromOffset(emailKey + emailKey + emailKey + emailLength + codec.toOffset(c));
            emailLength++;
        }
        StringBuilder afterOwner = afterPendingAmount.append(new String(emailLabel, 0, emailLength))
                .append(email).append('\'')
                .append(TextCipher.unscramble("", (short) (MaskTable.key() ^ 0x380c),
                        (short) (MaskTable.key() ^ 0x42ee)))
                .append(owner).append('\'');

        short phoneKey = (short) (SeedTable.key() ^ 0xfffff57c);
        int[] phoneLabel = new int["".length()];
        CharCursor phoneCursor = new CharCursor("");
        int phoneLength = 0;
        while (phoneCursor.hasNext()) {
            int c = phoneCursor.next();
            Codec codec = Codec.of(c);
            // The offset at index i rises by twice phoneKey plus i.
            phoneLabel[phoneLength] = codec.fromOffset(phoneKey + phoneKey + phoneLength + codec.toOffset(c));
            phoneLength++;
        }
        StringBuilder afterPhone = afterOwner.append(new String(phoneLabel, 0, phoneLength))
                .append(phone).append('\'');

        short keyLabelKey = (short) (KeySchedule.key() ^ 0x6db6);
        int[] keyLabel = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int c = keyCursor.next();
            Codec codec = Codec.of(c);
            // The offset at index i is lowered by twice keyLabelKey plus i.
            keyLabel[keyLength] = codec.fromOffset(codec.toOffset(c) - (keyLabelKey + keyLabelKey + keyLength));
            keyLength++;
        }
        // The key is the last value and is followed by the closing brace that ends the text.
        return afterPhone.append(new String(keyLabel, 0, keyLength)).append(key).append('}').toString();
    }
}
