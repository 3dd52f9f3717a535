/*
 * Carries the data for signing a card transfer: thirteen strings (commissions, amounts, currency,
 * card, IBAN and error fields) plus a key, an expiry date and a country held as nested Parcelable
 * models. Gson fills fields by their @SerializedName keys, or by field name for descerror and
 * iban. Parcelling writes the thirteen strings and then the three models in a fixed order, and the
 * Parcel constructor reads them back in the same order. toString assembles a labelled dump whose
 * labels are produced at runtime by helper decoders or inline codec loops.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.nornedor.api.client.model.DateModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

public class CardTransferSignRequestEntity implements Parcelable {

  /**
   * Gson maps each annotated field to the quoted JSON key, and the Java field names are not used
   * as keys for these.
   */
  @SerializedName("coderror") private String errorCode;
  @SerializedName("comifija") private String fixedCommission;
  @SerializedName("comivari") private String variableCommission;
  @SerializedName("contravalor") private String againstValue;
  /**
   * descerror has no annotation, so Gson reads it from a JSON member spelled exactly descerror;
   * iban below works the same way.
   */
  private String descerror;
  @SerializedName("divisa") private String currency;
  @SerializedName("fixing1") private String fixing;
  private String iban;
  @SerializedName("importe") private String amount;
  @SerializedName("importeLiquido") private String netAmount;
  @SerializedName("tarjeta") private String cardNumber;
  @SerializedName("tipoCambio") private String changeType;
  @SerializedName("tipotarjeta") private String cardType;
  /**
   * These three are objects, so Gson fills them from nested JSON objects under key, fechaCaducidad
   * and country. CountryModel needs no import because it belongs to this package.
   */
  @SerializedName("key") private KeyModel keyModel;
  @SerializedName("fechaCaducidad") private DateModel expirationDate;
  @SerializedName("country") private CountryModel countryModel;

  /**
   * Android looks up this static field by name when unparcelling; newArray returns an array with
   * null slots.
   */
  public static final Parcelable.Creator<CardTransferSignRequestEntity> CREATOR =
      new Parcelable.Creator<CardTransferSignRequestEntity>() {
        @Override public CardTransferSignRequestEntity createFromParcel(Parcel parcel) {
          return new CardTransferSignRequestEntity(parcel);
        }

        @Override public CardTransferSignRequestEntity[] newArray(int i) {
          return new CardTransferSignRequestEntity[i];
        }
      };

  /**
   * Gson can build instances through this constructor, which leaves every field null until it is
   * filled.
   */
  public CardTransferSignRequestEntity() {
    super();
  }

  /**
   * Reads in writeToParcel's order: thirteen strings, then the three models. readParcelable needs
   * a class loader that can see each model's class, so the loader of that class is passed. A model
   * written as null is read back as null.
   */
  public CardTransferSignRequestEntity(Parcel in) {
    this.errorCode = in.readString();
    this.fixedCommission = in.readString();
    this.variableCommission = in.readString();
    this.againstValue = in.readString();
    this.descerror = in.readString();
    this.currency = in.readString();
    this.fixing = in.readString();
    this.iban = in.readString();
    this.amount = in.readString();
    this.netAmount = in.readString();
    this.cardNumber = in.readString();
    this.changeType = in.readString();
    this.cardType = in.readString();
    this.keyModel = in.readParcelable(KeyModel.class.getClassLoader());
    this.expirationDate = in.readParcelable(DateModel.class.getClassLoader());
    this.countryModel = in.readParcelable(CountryModel.class.getClassLoader());
  }

  /**
   * The parcel holds only positional values, so adding or reordering a field needs the same change
   * in the Parcel constructor. flag is forwarded to each nested writeParcelable so the models get
   * the same write flags.
   */
  @Override public void writeToParcel(Parcel parcel, int flag) {
    parcel.writeString(this.errorCode);
    parcel.writeString(this.fixedCommission);
    parcel.writeString(this.variableCommission);
    parcel.writeString(this.againstValue);
    parcel.writeString(this.descerror);
    parcel.writeString(this.currency);
    parcel.writeString(this.fixing);
    parcel.writeString(this.iban);
    parcel.writeString(this.amount);
    parcel.writeString(this.netAmount);
    parcel.writeString(this.cardNumber);
    parcel.writeString(this.changeType);
    parcel.writeString(this.cardType);
    parcel.writeParcelable(this.keyModel, flag);
    parcel.writeParcelable(this.expirationDate, flag);
    parcel.writeParcelable(this.countryModel, flag);
  }

  /**
   * Returns 0, declaring no file descriptors in this object's own parcel layout.
   */
  @Override public int describeContents() {
    return 0;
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

  public String getAgainstValue() {
    return againstValue;
  }

  public void setAgainstValue(String againstValue) {
    this.againstValue = againstValue;
  }

  public String getDescerror() {
    return descerror;
  }

  public void setDescerror(String descerror) {
    this.descerror = descerror;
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

  public String getIban() {
    return iban;
  }

  public void setIban(String iban) {
    this.iban = iban;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getNetAmount() {
    return netAmount;
  }

  public void setNetAmount(String netAmount) {
    this.netAmount = netAmount;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public String getChangeType() {
    return changeType;
  }

  public void setChangeType(String changeType) {
    this.changeType = changeType;
  }

  public String getCardType() {
    return cardType;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  /**
   * Returns the stored KeyModel reference itself, so changes made through it show up in this
   * entity.
   */
  public KeyModel getKeyModel() {
    return keyModel;
  }

  public void setKeyModel(KeyModel keyModel) {
    this.keyModel = keyModel;
  }

  public DateModel getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(DateModel expirationDate) {
    this.expirationDate = expirationDate;
  }

  public CountryModel getCountryModel() {
    return countryModel;
  }

  public void setCountryModel(CountryModel countryModel) {
    this.countryModel = countryModel;
  }

  /**
   * Appends label, value and apostrophe for the thirteen strings, then the three models without an
   * apostrophe, and ends with '}'. Nine labels come from ReflectiveLoader, ZipPatcher,
   * AssetExtractor and IoUtils helpers; the other seven (fixedCommission, variableCommission,
   * againstValue, descerror, iban, keyModel, expirationDate) come from inline loops.
   */
  @Override public String toString() {
    // Each label is decoded character by character at runtime before being appended.
    StringBuilder builder = new StringBuilder()
        .append(ReflectiveLoader.decode("",
        (short) (SplitMixRandom.nextKey() ^ 0x5a8b))).append(errorCode).append('\'');
    // The key is a generator result XORed with a constant and cut to 16 bits by the short cast.
    short fixedCommissionKey = (short) (RandomMixer.mix() ^ 0xffff8bcb);
    int[] fixedCommissionChars = new int["".length()];
    CharCursor fixedCommissionCursor = new CharCursor("");
    int fixedCommissionLength = 0;
    // For each character, the codec chosen by forChar encodes it, 3·fixedCommissionKey + position
    // is added, and fromCode decodes the sum; at position 1 the offset is 3·key + 1.
    while (fixedCommissionCursor.hasNext()) {
      int ch = fixedCommissionCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      fixedCommissionChars[fixedCommissionLength] = codec.fromCode(fixedCommissionKey + fixedCommissionKey + fixedCommissionKey + fixedCommissionLength + codec.toCode(ch));
      fixedCommissionLength++;
    }
    StringBuilder withFixedCommission = builder.append(new String(fixedCommissionChars, 0, fixedCommissionLength)).append(fixedCommission).append('\'');
    short variableCommissionKey = (short) (RandomMixer.mix() ^ 0xffff9cd6);
    short variableCommissionShift = (short) (RandomMixer.mix() ^ 0xffffd459);
    // The array has one slot per source character; the running counter later bounds the String, so
    // only the slots written are used.
    int[] variableCommissionChars = new int[""
        .length()];
    CharCursor variableCommissionCursor = new CharCursor("");
    int variableCommissionLength = 0;
    while (variableCommissionCursor.hasNext()) {
      int ch = variableCommissionCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Subtracts key + position, then adds the shift; at position 0 the net offset is
      // variableCommissionShift − variableCommissionKey.
      variableCommissionChars[variableCommissionLength] = codec.fromCode(codec.toCode(ch) - (variableCommissionKey + variableCommissionLength) + variableCommissionShift);
      variableCommissionLength++;
    }
    StringBuilder withVariableCommission = withFixedCommission.append(new String(variableCommissionChars, 0, variableCommissionLength)).append(variableCommission).append('\'');
    short againstValueKey = (short) (KeySchedule.current() ^ 0xffffcd2d);
    int[] againstValueChars = new int["".length()];
    CharCursor againstValueCursor = new CharCursor("");
    int againstValueLength = 0;
    while (againstValueCursor.hasNext()) {
      int ch = againstValueCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Adds the offset 2·againstValueKey + position to each code.
      againstValueChars[againstValueLength] = codec.fromCode(againstValueKey + againstValueKey + againstValueLength + codec.toCode(ch));
      againstValueLength++;
    }
    StringBuilder withAgainstValue = withVariableCommission.append(new String(againstValueChars, 0, againstValueLength)).append(againstValue).append('\'');
    short descerrorKey = (short) (SplitMixRandom.nextKey() ^ 0x1fcd);
    int[] descerrorChars = new int["".length()];
    CharCursor descerrorCursor = new CharCursor("");
    int descerrorLength = 0;
    while (descerrorCursor.hasNext()) {
      int ch = descerrorCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Subtracts 2·descerrorKey + position, the opposite sign of the againstValue formula.
      descerrorChars[descerrorLength] = codec.fromCode(codec.toCode(ch) - (descerrorKey + descerrorKey + descerrorLength));
      descerrorLength++;
    }
    // Three labels are appended in one chain: descerror's from the loop, currency's from
    // ReflectiveLoader.decodePair with two keys, and fixing's from ZipPatcher.decode with one.
    StringBuilder withFixing = withAgainstValue.append(new String(descerrorChars, 0, descerrorLength)).append(descerror).append('\'')
        .append(ReflectiveLoader.decodePair("", (short) (SplitMixRandom.nextKey() ^ 0x333b),
        (short) (SplitMixRandom.nextKey() ^ 0x47f))).append(currency).append('\'')
        .append(ZipPatcher.decode("", (short) (XorShiftRandom.nextSeed() ^ 0x2160)))
        .append(fixing).append('\'');
    short ibanKey = (short) (KeySchedule.current() ^ 0xffff9539);
    short ibanShift = (short) (KeySchedule.current() ^ 0xffff8ff7);
    int[] ibanChars = new int["".length()];
    CharCursor ibanCursor = new CharCursor("");
    int ibanLength = 0;
    while (ibanCursor.hasNext()) {
      int ch = ibanCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Subtracts both ibanKey + position and ibanShift, so at position 2 the code drops by
      // ibanKey + 2 + ibanShift.
      ibanChars[ibanLength] = codec.fromCode(codec.toCode(ch) - (ibanKey + ibanLength) - ibanShift);
      ibanLength++;
    }
    // All five labels in this chain come from helpers: the decodePair variants take two 16-bit
    // keys, while decode and reveal take one. Each key is computed inline as an argument, and Java
    // evaluates arguments left to right.
    StringBuilder withCardType = withFixing.append(new String(ibanChars, 0, ibanLength)).append(iban).append('\'')
        .append(ZipPatcher.decodePair("", (short) (KeySchedule.current() ^ 0xffff8598),
        (short) (KeySchedule.current() ^ 0xffffaab9))).append(amount).append('\'')
        .append(AssetExtractor.decode("", (short) (SplitMixRandom.nextKey() ^ 0x1276))).append(netAmount)
        .append('\'').append(ReflectiveLoader.decode("", (short) (SplitMixRandom.nextKey() ^ 0x49d5)))
        .append(cardNumber).append('\'')
        .append(AssetExtractor.reveal("", (short) (XorShiftRandom.nextSeed() ^ 0x142))).append(changeType)
        .append('\'')
        .append(IoUtils.decodePair("", (short) (KeySchedule.current() ^ 0xffff8787),
        (short) (KeySchedule.current() ^ 0xfffff261))).append(cardType).append('\'');
    short keyModelKey = (short) (SplitMixRandom.nextKey() ^ 0x248a);
    int[] keyModelChars = new int["".length()];
    CharCursor keyModelCursor = new CharCursor("");
    int keyModelLength = 0;
    while (keyModelCursor.hasNext()) {
      int ch = keyModelCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Adds 2·keyModelKey + position to each code.
      keyModelChars[keyModelLength] = codec.fromCode(keyModelKey + keyModelKey + keyModelLength + codec.toCode(ch));
      keyModelLength++;
    }
    // append(Object) goes through String.valueOf, so a null keyModel prints as null; otherwise
    // KeyModel's own toString is inserted, with no apostrophe after it.
    StringBuilder withKeyModel = withCardType.append(new String(keyModelChars, 0, keyModelLength)).append(keyModel);
    short expirationDateKey = (short) (XorShiftRandom.nextSeed() ^ 0x6b9c);
    int[] expirationDateChars = new int["".length()];
    CharCursor expirationDateCursor = new CharCursor("");
    int expirationDateLength = 0;
    while (expirationDateCursor.hasNext()) {
      int ch = expirationDateCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Subtracts 2·expirationDateKey + position from each code.
      expirationDateChars[expirationDateLength] = codec.fromCode(codec.toCode(ch) - (expirationDateKey + expirationDateKey + expirationDateLength));
      expirationDateLength++;
    }
    // countryModel's label comes from ReflectiveLoader.decodePair. As with the other two models,
    // the value is appended through String.valueOf, and '}' closes the text.
    return withKeyModel.append(new String(expirationDateChars, 0, expirationDateLength)).append(expirationDate)
        .append(ReflectiveLoader.decodePair("",
        (short) (SplitMixRandom.nextKey() ^ 0x1b42), (short) (SplitMixRandom.nextKey() ^ 0x7b5b))).append(countryModel)
        .append('}').toString();
  }
}
