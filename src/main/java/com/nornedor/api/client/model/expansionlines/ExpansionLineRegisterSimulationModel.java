/*
 * Plain data holder for an expansion-line registration simulation: an account, several amounts and
 * fees, and string fields for contract, owner, term and related values. It is not Parcelable.
 * Getters and setters store and return references without validation or copying. toString walks
 * the fields in declaration order, placing a runtime-decoded label before each value, and wraps
 * the String fields in quotes.
 */
package com.nornedor.api.client.model.expansionlines;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.FieldDecoder;
import app.integrity.KeySeed;
import app.integrity.LabelDecoder;
import app.integrity.MaskSeed;
import app.integrity.NameDecoder;
import app.integrity.SaltSeed;
import app.integrity.ShiftSeed;
import app.integrity.StringDecoder;

public class ExpansionLineRegisterSimulationModel {

    private AccountModel account;
    private AmountModel amount;
    private AmountModel claimFee;
    private String contractCcc;
    private AmountModel openingFee;
    private String owner;
    private AmountModel periodicAmount;
    private AmountModel studyFee;
    private String tae;
    private String term;
    private String tin;

    /**
     * Returns the stored model itself, so changes the caller makes to it also change this object.
     */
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

    public AmountModel getClaimFee() {
        return claimFee;
    }

    public void setClaimFee(AmountModel claimFee) {
        this.claimFee = claimFee;
    }

    public String getContractCcc() {
        return contractCcc;
    }

    public void setContractCcc(String contractCcc) {
        this.contractCcc = contractCcc;
    }

    public AmountModel getOpeningFee() {
        return openingFee;
    }

    public void setOpeningFee(AmountModel openingFee) {
        this.openingFee = openingFee;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public AmountModel getPeriodicAmount() {
        return periodicAmount;
    }

    public void setPeriodicAmount(AmountModel periodicAmount) {
        this.periodicAmount = periodicAmount;
    }

    public AmountModel getStudyFee() {
        return studyFee;
    }

    public void setStudyFee(AmountModel studyFee) {
        this.studyFee = studyFee;
    }

    public String getTae() {
        return tae;
    }

    public void setTae(String tae) {
        this.tae = tae;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    @Override
    public String toString() {
        // Field labels are decoded at runtime from protected string data
        StringBuilder builder = new StringBuilder()
                .append(LabelDecoder.decode("",
                (short) (ShiftSeed.value() ^ 0x5fdd))).append(account);
        // XOR with the seed and then the cast to short keep only the low 16 bits of the key.
        short amountKey = (short) (MaskSeed.value() ^ 0xffffd84b);
        // Sized by the source's char count, an upper bound on its code points; amountLength counts
        // the slots actually written, and only those go into the String.
        int[] amountChars = new int["".length()];
        CharCursor amountCursor = new CharCursor("");
        int amountLength = 0;
        while (amountCursor.hasNext()) {
            int codePoint = amountCursor.next();
            Codec codec = Codec.of(codePoint);
            // Additive variant: key + index + decoded value. With key 4, index 2 and value 50,
            // fromValue receives 56.
            amountChars[amountLength] = codec.fromValue(amountKey + amountLength + codec.toValue(codePoint));
            amountLength++;
        }
        // Null models are written as "null" by append(Object). contractCcc is followed by a quote
        // character that closes its quoted value.
        StringBuilder openingFeePart = builder.append(new String(amountChars, 0, amountLength)).append(amount)
                .append(LabelDecoder.unscramble("",
                (short) (MaskSeed.value() ^ 0xffffe8b7))).append(claimFee)
                .append(StringDecoder.unscramble("", (short) (MaskSeed.value() ^ 0xffffa890),
                (short) (MaskSeed.value() ^ 0xffff806c))).append(contractCcc).append('\'')
                .append(FieldDecoder.decode("",
                (short) (SaltSeed.value() ^ 0xffffce5a))).append(openingFee);
        short ownerKey = (short) (MaskSeed.value() ^ 0xffffd7a2);
        int[] ownerChars = new int["".length()];
        CharCursor ownerCursor = new CharCursor("");
        int ownerLength = 0;
        while (ownerCursor.hasNext()) {
            int codePoint = ownerCursor.next();
            Codec codec = Codec.of(codePoint);
            // The key is counted twice, and the index is added, before subtracting from the
            // decoded value. With key 3, index 1 and value 20, fromValue receives 13.
            ownerChars[ownerLength] = codec.fromValue(codec.toValue(codePoint) - (ownerKey + ownerKey + ownerLength));
            ownerLength++;
        }
        // The quote character after owner closes the quoted form of that string field.
        StringBuilder ownerPart = openingFeePart.append(new String(ownerChars, 0, ownerLength)).append(owner).append('\'');
        short periodicKey = (short) (SaltSeed.value() ^ 0xffffb9e8);
        short periodicShift = (short) (SaltSeed.value() ^ 0xffffc0f2);
        int[] periodicChars = new int["".length()];
        CharCursor periodicCursor = new CharCursor("");
        int periodicLength = 0;
        while (periodicCursor.hasNext()) {
            int codePoint = periodicCursor.next();
            Codec codec = Codec.of(codePoint);
            // Two seed-derived shorts are added here, so changing either constant changes every
            // decoded character of this label.
            periodicChars[periodicLength] = codec.fromValue(periodicKey + periodicLength + codec.toValue(codePoint) + periodicShift);
            periodicLength++;
        }
        StringBuilder periodicPart = ownerPart.append(new String(periodicChars, 0, periodicLength)).append(periodicAmount);
        short studyKey = (short) (SaltSeed.value() ^ 0xffffcffe);
        int[] studyChars = new int["".length()];
        CharCursor studyCursor = new CharCursor("");
        int studyLength = 0;
        while (studyCursor.hasNext()) {
            int codePoint = studyCursor.next();
            Codec codec = Codec.of(codePoint);
            // Subtracts key plus index, so each later character is shifted by one more than the
            // one before.
            studyChars[studyLength] = codec.fromValue(codec.toValue(codePoint) - (studyKey + studyLength));
            studyLength++;
        }
        // tae and term are each followed by a closing quote because they are strings; studyFee, a
        // model, is not.
        StringBuilder termPart = periodicPart.append(new String(studyChars, 0, studyLength)).append(studyFee)
                .append(StringDecoder.decode("", (short) (MaskSeed.value() ^ 0xffff8669),
                (short) (MaskSeed.value() ^ 0xffffc086))).append(tae).append('\'')
                .append(NameDecoder.decode("", (short) (KeySeed.value() ^ 0x3e7e),
                (short) (KeySeed.value() ^ 0x60cf))).append(term).append('\'');
        short tinKey = (short) (MaskSeed.value() ^ 0xfffffbdc);
        int[] tinChars = new int["".length()];
        CharCursor tinCursor = new CharCursor("");
        int tinLength = 0;
        while (tinCursor.hasNext()) {
            int codePoint = tinCursor.next();
            Codec codec = Codec.of(codePoint);
            // The key is counted three times, and the index is added, before subtracting. With key
            // 2, index 0 and value 30, fromValue receives 24.
            tinChars[tinLength] = codec.fromValue(codec.toValue(codePoint) - (tinKey + tinKey + tinKey + tinLength));
            tinLength++;
        }
        // tin is quoted like the other strings, and the final brace ends the whole description.
        return termPart.append(new String(tinChars, 0, tinLength)).append(tin).append('\'').append('}').toString();
    }
}
