/*
 * Holds a card transfer's details reply: error code and description, fixed and variable
 * commissions, currency, fixing, change type and fixing date, plus a country and a card. Gson
 * fills the eight strings from the JSON keys given by @SerializedName. The Parcel constructor and
 * writeToParcel must keep one order: the eight strings, then the country, then the card. toString
 * labels each value, building the labels through helper calls or inline loops keyed by generator
 * output.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.nornedor.api.client.model.CardModel;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

public class CardTransferDetailsEntity implements Parcelable {

    public static final Creator<CardTransferDetailsEntity> CREATOR = new Creator<CardTransferDetailsEntity>() {
        @Override
        public CardTransferDetailsEntity createFromParcel(Parcel in) {
            return new CardTransferDetailsEntity(in);
        }

        @Override
        public CardTransferDetailsEntity[] newArray(int size) {
            return new CardTransferDetailsEntity[size];
        }
    };
    /**
     * The JSON keys differ from the Java field names; renaming a field keeps parsing intact, while
     * changing an annotation value changes which JSON key fills that field.
     */
    @SerializedName("coderror")
    private String errorCode;
    @SerializedName("comifija")
    private String fixedCommission;
    @SerializedName("comivari")
    private String variableCommission;
    @SerializedName("descerror")
    private String descError;
    @SerializedName("divisa")
    private String currency;
    @SerializedName("fixing1")
    private String fixing;
    @SerializedName("tipoCambio")
    private String changeType;
    @SerializedName("fechafix1")
    private String dateFix;
    private CountryModel countryModel;
    private CardModel cardModel;

    /**
     * Unlike the other models' parcel constructors, this one is public. It reads the eight strings
     * from errorCode to dateFix in writeToParcel's order, then the country and the card, each
     * resolved with its own class loader.
     */
    public CardTransferDetailsEntity(Parcel in) {
        errorCode = in.readString();
        fixedCommission = in.readString();
        variableCommission = in.readString();
        descError = in.readString();
        currency = in.readString();
        fixing = in.readString();
        changeType = in.readString();
        dateFix = in.readString();
        countryModel = in.readParcelable(CountryModel.class.getClassLoader());
        cardModel = in.readParcelable(CardModel.class.getClassLoader());
    }

    public CardTransferDetailsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeString(fixedCommission);
        dest.writeString(variableCommission);
        dest.writeString(descError);
        dest.writeString(currency);
        dest.writeString(fixing);
        dest.writeString(changeType);
        dest.writeString(dateFix);
        // The caller's flags are passed through to both nested writes.
        dest.writeParcelable(countryModel, flags);
        dest.writeParcelable(cardModel, flags);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getFixedCommission() {
        return fixedCommission;
    }

    public void setFixedCommission(String fixedCommission) {
        this.fixedCommission = fixedCommission;
    }

    public String getVariableCommission() {
        return variableCommission;
    }

    public void setVariableCommission(String variableCommission) {
        this.variableCommission = variableCommission;
    }

    public String getDescError() {
        return descError;
    }

    public void setDescError(String descError) {
        this.descError = descError;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFixing() {
        return fixing;
    }

    public void setFixing(String fixing) {
        this.fixing = fixing;
    }

    public CountryModel getCountryModel() {
        return countryModel;
    }

    public void setCountryModel(CountryModel countryModel) {
        this.countryModel = countryModel;
    }

    public CardModel getCardModel() {
        return cardModel;
    }

    public void setCardModel(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getDateFix() {
        return dateFix;
    }

    public void setDateFix(String dateFix) {
        this.dateFix = dateFix;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // decode the label preceding the error code character by character
        short key = (short) (RandomMixer.nextShort() ^ 33998);
        // The key above and this offset are drawn from RandomMixer in that order. Each character's
        // decoded value is raised by key plus its position, lowered by offset and re-encoded; with
        // key 4 and offset 1, the character at position 2 moves up by 5.
        short offset = (short) (RandomMixer.nextShort() ^ 45691);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            codePoints[count] = codec.encode(key + count + codec.decode(codePoint) - offset);
            count++;
        }
        builder.append(new String(codePoints, 0, count)).append(errorCode).append('\'');
        // decode the label preceding the fixed commission
        short fixedKey = (short) (SplitMixRandom.nextCachedInt() ^ 15428);
        // Only the one draw above feeds this loop. The subtracted shift is three times fixedKey
        // plus the position, so with fixedKey 2 the character at position 1 moves down by 7.
        int[] fixedCodePoints = new int["".length()];
        CharCursor fixedCursor = new CharCursor("");
        int fixedCount = 0;
        while (fixedCursor.hasNext()) {
            int codePoint = fixedCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            fixedCodePoints[fixedCount] = codec.encode(codec.decode(codePoint) - (fixedKey + fixedKey + fixedKey + fixedCount));
            fixedCount++;
        }
        // Variable commission, description and currency take their labels from helper calls keyed
        // by XOR of generator output with constants; each string value is closed with a single
        // quote.
        builder.append(new String(fixedCodePoints, 0, fixedCount)).append(fixedCommission).append('\'').append(ReflectiveLoader.decodeTag("", (short) (XorShiftRandom.nextInt() ^ 16105))).append(variableCommission).append('\'').append(AssetExtractor.decodeName("", (short) (KeySchedule.nextShort() ^ 56341))).append(descError).append('\'').append(IoUtils.decodeHeader("", (short) (KeySchedule.nextShort() ^ 45788), (short) (KeySchedule.nextShort() ^ 42720))).append(currency).append('\'');
        // decode the label preceding the fixing
        short fixingKey = (short) (SplitMixRandom.nextCachedInt() ^ 22999);
        // Here the shift is added: twice fixingKey plus the position, so fixingKey 3 at position 0
        // moves the character up by 6.
        int[] fixingCodePoints = new int["".length()];
        CharCursor fixingCursor = new CharCursor("");
        int fixingCount = 0;
        while (fixingCursor.hasNext()) {
            int codePoint = fixingCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            fixingCodePoints[fixingCount] = codec.encode(fixingKey + fixingKey + fixingCount + codec.decode(codePoint));
            fixingCount++;
        }
        // The change type and date labels come from two more helper calls, drawing from
        // XorShiftRandom and RandomMixer respectively.
        builder.append(new String(fixingCodePoints, 0, fixingCount)).append(fixing).append('\'').append(PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextInt() ^ 19943))).append(changeType).append('\'').append(ReflectiveLoader.decodeValue("", (short) (RandomMixer.nextShort() ^ 47355), (short) (RandomMixer.nextShort() ^ 62769))).append(dateFix).append('\'');
        // decode the label preceding the country
        short countryKey = (short) (KeySchedule.nextShort() ^ 43351);
        // The shift is subtracted: countryKey plus the position, so countryKey 1 at position 4
        // moves the character down by 5.
        int[] countryCodePoints = new int["".length()];
        CharCursor countryCursor = new CharCursor("");
        int countryCount = 0;
        while (countryCursor.hasNext()) {
            int codePoint = countryCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            countryCodePoints[countryCount] = codec.encode(codec.decode(codePoint) - (countryKey + countryCount));
            countryCount++;
        }
        // Country and card are appended without the closing quote the string fields get. The
        // separator between them comes from IoUtils.unshiftString, keyed by two KeySchedule draws.
        builder.append(new String(countryCodePoints, 0, countryCount)).append(countryModel).append(IoUtils.unshiftString("", (short) (KeySchedule.nextShort() ^ 58781), (short) (KeySchedule.nextShort() ^ 62724))).append(cardModel).append('}');
        return builder.toString();
    }
}
