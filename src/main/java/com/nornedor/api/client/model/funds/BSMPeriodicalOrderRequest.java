/*
 * Holds the fields of a periodic fund order request and carries them through an Android Parcel.
 * writeToParcel and the Parcel constructor handle the same seventeen fields in one fixed order:
 * amount and key are nested Parcelables and the rest are strings. toString builds a one-line dump
 * of most fields. Each label is made at runtime, either by a per-character shift loop or by one of
 * the imported decoder calls, and every string value is followed by a quote, with a closing brace
 * at the end.
 */
package com.nornedor.api.client.model.funds;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.FieldDecoder;
import integrity.LabelDecoder;
import integrity.MaskSource;
import integrity.NameDecoder;
import integrity.SaltSource;
import integrity.SeedSource;
import integrity.ShiftSource;
import integrity.StringDecoder;
import integrity.TextDecoder;

public class BSMPeriodicalOrderRequest implements Parcelable {
    /**
     * Written first to the parcel and read back first, but toString never appends it.
     */
    private String codeSecondKey;
    private String authCode;
    private String contract;
    private String fundCode;
    private String partAccount;
    private String startDate;
    private String expirationDate;
    /**
     * Nested Parcelable; it may be null, because writeParcelable stores a null marker and
     * readParcelable then returns null.
     */
    private AmountModel amount;
    private String revaluation;
    private String revalAmount;
    private String revalPercent;
    private String motAuthor;
    private BSMKeyModel key;
    private String periodType;
    private String orderType;
    private String orderNumOper;
    private String codeIsin;

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class, so the
     * field must stay public, static and named exactly this.
     */
    public static final Creator<BSMPeriodicalOrderRequest> CREATOR = new Creator<BSMPeriodicalOrderRequest>() {
        @Override
        public BSMPeriodicalOrderRequest createFromParcel(Parcel in) {
            return new BSMPeriodicalOrderRequest(in);
        }

        @Override
        public BSMPeriodicalOrderRequest[] newArray(int size) {
            // The returned array holds only nulls; the caller fills it.
            return new BSMPeriodicalOrderRequest[size];
        }
    };

    /**
     * Leaves every field null so the request can be filled in through the setters.
     */
    public BSMPeriodicalOrderRequest() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or moving a field on one
     * side only would shift every later read onto the wrong value.
     */
    public BSMPeriodicalOrderRequest(Parcel in) {
        codeSecondKey = in.readString();
        authCode = in.readString();
        contract = in.readString();
        fundCode = in.readString();
        partAccount = in.readString();
        startDate = in.readString();
        expirationDate = in.readString();
        // The class loader lets the nested class recorded in the parcel be resolved. The result is
        // assigned straight to the AmountModel field.
        amount = in.readParcelable(AmountModel.class.getClassLoader());
        revaluation = in.readString();
        revalAmount = in.readString();
        revalPercent = in.readString();
        motAuthor = in.readString();
        // Resolves whatever class was recorded for key through KeyModel's class loader before it
        // is assigned to the BSMKeyModel field.
        key = in.readParcelable(KeyModel.class.getClassLoader());
        periodType = in.readString();
        orderType = in.readString();
        orderNumOper = in.readString();
        codeIsin = in.readString();
    }

    public String getCodeSecondKey() {
        return codeSecondKey;
    }

    public void setCodeSecondKey(String codeSecondKey) {
        this.codeSecondKey = codeSecondKey;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getPartAccount() {
        return partAccount;
    }

    public void setPartAccount(String partAccount) {
        this.partAccount = partAccount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public String getRevaluation() {
        return revaluation;
    }

    public void setRevaluation(String revaluation) {
        this.revaluation = revaluation;
    }

    public String getRevalAmount() {
        return revalAmount;
    }

    public void setRevalAmount(String revalAmount) {
        this.revalAmount = revalAmount;
    }

    public String getRevalPercent() {
        return revalPercent;
    }

    public void setRevalPercent(String revalPercent) {
        this.revalPercent = revalPercent;
    }

    public String getMotAuthor() {
        return motAuthor;
    }

    public void setMotAuthor(String motAuthor) {
        this.motAuthor = motAuthor;
    }

    public BSMKeyModel getKey() {
        return key;
    }

    public void setKey(BSMKeyModel key) {
        this.key = key;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumOper() {
        return orderNumOper;
    }

    public void setOrderNumOper(String orderNumOper) {
        this.orderNumOper = orderNumOper;
    }

    public String getCodeIsin() {
        return codeIsin;
    }

    public void setCodeIsin(String codeIsin) {
        this.codeIsin = codeIsin;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor's read order field for field; flags are passed on unchanged
        // to the two nested writes.
        dest.writeString(codeSecondKey);
        dest.writeString(authCode);
        dest.writeString(contract);
        dest.writeString(fundCode);
        dest.writeString(partAccount);
        dest.writeString(startDate);
        dest.writeString(expirationDate);
        // writeParcelable records the concrete class before the content, so the reader can rebuild
        // that type.
        dest.writeParcelable(amount, flags);
        dest.writeString(revaluation);
        dest.writeString(revalAmount);
        dest.writeString(revalPercent);
        dest.writeString(motAuthor);
        dest.writeParcelable(key, flags);
        dest.writeString(periodType);
        dest.writeString(orderType);
        dest.writeString(orderNumOper);
        dest.writeString(codeIsin);
    }

    // The field labels are kept encoded and are decoded at runtime.
    @Override
    public String toString() {
        // Collects label, value and quote for each field in declaration order, starting with
        // authCode.
        StringBuilder builder = new StringBuilder();

        // The XOR result is cut to its low 16 bits by the cast. The sums below promote it back to
        // int, so they are not truncated again.
        short authOffset = (short) (SeedSource.seed() ^ 0x174a);
        // Sized to the input's length, one slot per character, so the count never runs past the
        // array.
        int[] authChars = new int["".length()];
        CharCursor authCursor = new CharCursor("");
        int authCount = 0;
        while (authCursor.hasNext()) {
            int ch = authCursor.next();
            Codec codec = Codec.forChar(ch);
            // Each character's code is lowered by twice the offset plus its position, then mapped
            // back through the codec that Codec.forChar chose. For example, with offset 5 the
            // character at position 2 drops by 5+5+2 = 12. The position term means equal input
            // characters come out differently.
            authChars[authCount] = codec.fromCode(codec.toCode(ch) - (authOffset + authOffset + authCount));
            authCount++;
        }
        // The decode and unscramble calls get their key shorts the same way, by XOR with a
        // constant and a cast. Each label is appended just before its value.
        builder.append(new String(authChars, 0, authCount)).append(authCode).append('\'')
                .append(StringDecoder.decode("", (short) (MaskSource.mask() ^ 0xffff8792),
                        (short) (MaskSource.mask() ^ 0xffffa26b))).append(contract).append('\'')
                .append(TextDecoder.decode("", (short) (ShiftSource.shift() ^ 0x7786)))
                .append(fundCode).append('\'')
                .append(LabelDecoder.decode("", (short) (MaskSource.mask() ^ 0xffffa736),
                        (short) (MaskSource.mask() ^ 0xffffc2aa))).append(partAccount).append('\'')
                .append(TextDecoder.unscramble("",
                        (short) (MaskSource.mask() ^ 0xffff844a), (short) (MaskSource.mask() ^ 0xffffa6e6)))
                .append(startDate)
                .append('\'');

        // This label is shifted by three times its offset, not two.
        short expirationOffset = (short) (SaltSource.salt() ^ 0xffffd756);
        int[] expirationChars = new int["".length()];
        CharCursor expirationCursor = new CharCursor("");
        int expirationCount = 0;
        while (expirationCursor.hasNext()) {
            int ch = expirationCursor.next();
            Codec codec = Codec.forChar(ch);
            // With offset 4, the character at position 1 is lowered by 4+4+4+1 = 13.
            expirationChars[expirationCount] = codec.fromCode(codec.toCode(ch)
                    - (expirationOffset + expirationOffset + expirationOffset + expirationCount));
            expirationCount++;
        }
        builder.append(new String(expirationChars, 0, expirationCount)).append(expirationDate).append('\'');

        short amountOffset = (short) (ShiftSource.shift() ^ 0x1390);
        int[] amountChars = new int["".length()];
        CharCursor amountCursor = new CharCursor("");
        int amountCount = 0;
        while (amountCursor.hasNext()) {
            int ch = amountCursor.next();
            Codec codec = Codec.forChar(ch);
            // Here the shift is added, not subtracted. With offset 7, the character at position 3
            // rises by 7+3 = 10.
            amountChars[amountCount] = codec.fromCode(amountOffset + amountCount + codec.toCode(ch));
            amountCount++;
        }
        // amount and key go through StringBuilder.append(Object), so their own toString is used
        // and null prints as "null"; neither value gets a trailing quote.
        builder.append(new String(amountChars, 0, amountCount)).append(amount)
                .append(NameDecoder.decode("", (short) (SeedSource.seed() ^ 0x3f95))).append(revaluation)
                .append('\'')
                .append(LabelDecoder.unscramble("", (short) (MaskSource.mask() ^ 0xffffa29f),
                        (short) (MaskSource.mask() ^ 0xffffbafc))).append(revalAmount).append('\'');

        short percentOffset = (short) (SeedSource.seed() ^ 0x17d);
        int[] percentChars = new int["".length()];
        CharCursor percentCursor = new CharCursor("");
        int percentCount = 0;
        while (percentCursor.hasNext()) {
            int ch = percentCursor.next();
            Codec codec = Codec.forChar(ch);
            // Adds twice the offset plus the position. With offset 3, position 1 rises by 7.
            percentChars[percentCount] = codec.fromCode(percentOffset + percentOffset + percentCount + codec.toCode(ch));
            percentCount++;
        }
        // The decoders used here take the key shorts from SaltSource rather than MaskSource.
        builder.append(new String(percentChars, 0, percentCount)).append(revalPercent).append('\'')
                .append(FieldDecoder.decode("",
                        (short) (SaltSource.salt() ^ 0xffffaa11))).append(motAuthor).append('\'')
                .append(StringDecoder.decode("", (short) (SaltSource.salt() ^ 0xffff9358),
                        (short) (SaltSource.salt() ^ 0xffffe350))).append(key)
                .append(TextDecoder.decode("", (short) (SaltSource.salt() ^ 0xfffffc58)))
                .append(periodType).append('\'');

        // Two shorts feed this loop: one moves with the position and one is a fixed base.
        short orderTypeOffset = (short) (SaltSource.salt() ^ 0xffffdf7a);
        short orderTypeBase = (short) (SaltSource.salt() ^ 0xffffaaa5);
        int[] orderTypeChars = new int["".length()];
        CharCursor orderTypeCursor = new CharCursor("");
        int orderTypeCount = 0;
        while (orderTypeCursor.hasNext()) {
            int ch = orderTypeCursor.next();
            Codec codec = Codec.forChar(ch);
            // Subtracts offset plus position and then the base. With offset 2 and base 5, position
            // 1 drops by 3+5 = 8.
            orderTypeChars[orderTypeCount] = codec.fromCode(codec.toCode(ch)
                    - (orderTypeOffset + orderTypeCount) - orderTypeBase);
            orderTypeCount++;
        }
        builder.append(new String(orderTypeChars, 0, orderTypeCount)).append(orderType).append('\'');

        short operOffset = (short) (MaskSource.mask() ^ 0xffffa99c);
        short operBase = (short) (MaskSource.mask() ^ 0xffff9e1b);
        int[] operChars = new int["".length()];
        CharCursor operCursor = new CharCursor("");
        int operCount = 0;
        while (operCursor.hasNext()) {
            int ch = operCursor.next();
            Codec codec = Codec.forChar(ch);
            // Adds offset plus position and then takes away the base. With offset 6 and base 2,
            // position 0 rises by 4.
            operChars[operCount] = codec.fromCode(operOffset + operCount + codec.toCode(ch) - operBase);
            operCount++;
        }
        builder.append(new String(operChars, 0, operCount)).append(orderNumOper).append('\'');

        short isinOffset = (short) (SaltSource.salt() ^ 0xffff93cb);
        int[] isinChars = new int["".length()];
        CharCursor isinCursor = new CharCursor("");
        int isinCount = 0;
        while (isinCursor.hasNext()) {
            int ch = isinCursor.next();
            Codec codec = Codec.forChar(ch);
            // Same triple-offset rule as the expiration label. With offset 2, position 4 drops by
            // 10.
            isinChars[isinCount] = codec.fromCode(codec.toCode(ch)
                    - (isinOffset + isinOffset + isinOffset + isinCount));
            isinCount++;
        }
        // The last value is closed with a quote and the whole dump with a brace, so the output
        // starts with the authCode label and ends with "'}".
        return builder.append(new String(isinChars, 0, isinCount)).append(codeIsin).append('\'').append('}').toString();
    }
}
