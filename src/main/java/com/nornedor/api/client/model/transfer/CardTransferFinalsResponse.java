/*
 * Holds the result of a card-transfer finalisation as a Gson-mapped, Parcelable value object. Gson
 * fills the five annotated fields from the JSON members coderror, descerror, dsortaxref, estopera
 * and opcion. The other four strings are matched by field name or set through setters. The Parcel
 * constructor and writeToParcel move all nine strings in one fixed order, and CREATOR routes
 * Android's unparcelling into that constructor. toString builds a labelled dump: each label is
 * produced at runtime by a helper call or an inline codec loop, and each value is followed by an
 * apostrophe.
 */
package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;

public class CardTransferFinalsResponse implements Parcelable {

  @SerializedName("coderror")
  private String errorCode;

  @SerializedName("descerror")
  private String descError;

  @SerializedName("dsortaxref")
  private String taxReference;

  @SerializedName("estopera")
  private String operation;

  @SerializedName("opcion")
  private String option;

  private String urlRequest;
  private String bodyValue;
  private String urlRegex;
  private String result;

  /**
   * Android reads this static field by name when rebuilding an instance from a Parcel; newArray
   * returns an array whose slots are all null.
   */
  public static final Parcelable.Creator<CardTransferFinalsResponse> CREATOR =
      new Parcelable.Creator<CardTransferFinalsResponse>() {
        @Override public CardTransferFinalsResponse createFromParcel(Parcel parcel) {
          return new CardTransferFinalsResponse(parcel);
        }

        @Override public CardTransferFinalsResponse[] newArray(int i) {
          return new CardTransferFinalsResponse[i];
        }
      };

  /**
   * Leaves every field null; Gson can create instances through this no-argument constructor before
   * filling fields.
   */
  public CardTransferFinalsResponse() {
    super();
  }

  /**
   * Parcel values carry no names, so the reads must follow writeToParcel's order exactly; swapping
   * two reads would, for example, put descError into errorCode. A null written with writeString
   * comes back as null.
   */
  public CardTransferFinalsResponse(Parcel in) {
    this.errorCode = in.readString();
    this.descError = in.readString();
    this.taxReference = in.readString();
    this.operation = in.readString();
    this.option = in.readString();
    this.urlRequest = in.readString();
    this.bodyValue = in.readString();
    this.urlRegex = in.readString();
    this.result = in.readString();
  }

  /**
   * The write order here is the contract the Parcel constructor depends on, so a new field must be
   * added at the same position in both methods.
   */
  @Override public void writeToParcel(Parcel parcel, int flag) {
    parcel.writeString(this.errorCode);
    parcel.writeString(this.descError);
    parcel.writeString(this.taxReference);
    parcel.writeString(this.operation);
    parcel.writeString(this.option);
    parcel.writeString(this.urlRequest);
    parcel.writeString(this.bodyValue);
    parcel.writeString(this.urlRegex);
    parcel.writeString(this.result);
  }

  /**
   * Returns 0 because only strings are written, so no file descriptors are in the parcel.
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

  public String getDescError() {
    return descError;
  }

  public void setDescError(String descError) {
    this.descError = descError;
  }

  public String getTaxReference() {
    return taxReference;
  }

  public void setTaxReference(String taxReference) {
    this.taxReference = taxReference;
  }

  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public String getOption() {
    return option;
  }

  public void setOption(String option) {
    this.option = option;
  }

  public String getUrlRequest() {
    return urlRequest;
  }

  public void setUrlRequest(String urlRequest) {
    this.urlRequest = urlRequest;
  }

  public String getBodyValue() {
    return bodyValue;
  }

  public void setBodyValue(String bodyValue) {
    this.bodyValue = bodyValue;
  }

  public String getUrlRegex() {
    return urlRegex;
  }

  public void setUrlRegex(String urlRegex) {
    this.urlRegex = urlRegex;
  }

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  /**
   * Builds a run of label, value and apostrophe for all nine fields and ends with '}'. Labels for
   * errorCode and the last six fields come from inline loops; those for descError and taxReference
   * come from AssetExtractor.decode and ReflectiveLoader.decode. StringBuilder.append writes a
   * null field as the text null.
   */
  @Override public String toString() {
    // Each label is decoded character by character at runtime before being appended.
    StringBuilder builder = new StringBuilder();
    // Each key is a generator result XORed with a constant and cast to short, which keeps only the
    // low 16 bits; the value is sign-extended when it is later added as an int.
    short errorCodeKey = (short) (SplitMixRandom.nextKey() ^ 0x7bb0);
    short errorCodeShift = (short) (SplitMixRandom.nextKey() ^ 0x78dc);
    int[] errorCodeChars = new int["".length()];
    CharCursor errorCodeCursor = new CharCursor("");
    int errorCodeLength = 0;
    // Walks the source literal one character at a time. Codec.forChar picks a codec for the
    // character, toCode turns it into a number, errorCodeKey + position − errorCodeShift is added,
    // and fromCode maps the sum back. Because the position is part of the offset, a character at
    // position 3 is shifted 3 more than the same character at position 0.
    while (errorCodeCursor.hasNext()) {
      int ch = errorCodeCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      errorCodeChars[errorCodeLength] = codec.fromCode(errorCodeKey + errorCodeLength + codec.toCode(ch) - errorCodeShift);
      errorCodeLength++;
    }
    // String(int[], offset, count) treats the entries as code points and throws
    // IllegalArgumentException on an invalid one; only the first errorCodeLength slots are used.
    StringBuilder withTaxReference = builder.append(new String(errorCodeChars, 0, errorCodeLength)).append(errorCode).append('\'')
        .append(AssetExtractor.decode("", (short) (RandomMixer.mix() ^ 0xffffdeae)))
        .append(descError).append('\'')
        .append(ReflectiveLoader.decode("", (short) (SplitMixRandom.nextKey() ^ 0x1583)))
        .append(taxReference).append('\'');
    short operationKey = (short) (XorShiftRandom.nextSeed() ^ 0x720d);
    int[] operationChars = new int["".length()];
    CharCursor operationCursor = new CharCursor("");
    int operationLength = 0;
    while (operationCursor.hasNext()) {
      int ch = operationCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // The offset is three times operationKey plus the position, so at position 2 the code rises
      // by 3·operationKey + 2.
      operationChars[operationLength] = codec.fromCode(operationKey + operationKey + operationKey + operationLength + codec.toCode(ch));
      operationLength++;
    }
    StringBuilder withOperation = withTaxReference.append(new String(operationChars, 0, operationLength)).append(operation).append('\'');
    short optionKey = (short) (SplitMixRandom.nextKey() ^ 0x234c);
    short optionShift = (short) (SplitMixRandom.nextKey() ^ 0x242e);
    int[] optionChars = new int["".length()];
    CharCursor optionCursor = new CharCursor("");
    int optionLength = 0;
    while (optionCursor.hasNext()) {
      int ch = optionCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Here the key and the position are subtracted and the shift is added, the opposite signs
      // from the errorCode loop.
      optionChars[optionLength] = codec.fromCode(codec.toCode(ch) - (optionKey + optionLength) + optionShift);
      optionLength++;
    }
    StringBuilder withOption = withOperation.append(new String(optionChars, 0, optionLength)).append(option).append('\'');
    short urlRequestKey = (short) (RandomMixer.mix() ^ 0xffff817b);
    int[] urlRequestChars = new int["".length()];
    CharCursor urlRequestCursor = new CharCursor("");
    int urlRequestLength = 0;
    while (urlRequestCursor.hasNext()) {
      int ch = urlRequestCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // urlRequest's offset is 2·urlRequestKey + position, added to the code.
      urlRequestChars[urlRequestLength] = codec.fromCode(urlRequestKey + urlRequestKey + urlRequestLength + codec.toCode(ch));
      urlRequestLength++;
    }
    StringBuilder withUrlRequest = withOption.append(new String(urlRequestChars, 0, urlRequestLength)).append(urlRequest).append('\'');
    short bodyValueKey = (short) (XorShiftRandom.nextSeed() ^ 0x1eec);
    int[] bodyValueChars = new int["".length()];
    CharCursor bodyValueCursor = new CharCursor("");
    int bodyValueLength = 0;
    while (bodyValueCursor.hasNext()) {
      int ch = bodyValueCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Subtracts 2·bodyValueKey + position, so position 0 gets exactly −2·bodyValueKey.
      bodyValueChars[bodyValueLength] = codec.fromCode(codec.toCode(ch) - (bodyValueKey + bodyValueKey + bodyValueLength));
      bodyValueLength++;
    }
    StringBuilder withBodyValue = withUrlRequest.append(new String(bodyValueChars, 0, bodyValueLength)).append(bodyValue).append('\'');
    short urlRegexKey = (short) (KeySchedule.current() ^ 0xffffeaa6);
    short urlRegexShift = (short) (KeySchedule.current() ^ 0xffffb417);
    int[] urlRegexChars = new int["".length()];
    CharCursor urlRegexCursor = new CharCursor("");
    int urlRegexLength = 0;
    while (urlRegexCursor.hasNext()) {
      int ch = urlRegexCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Both urlRegexKey and urlRegexShift are added here, together with the position.
      urlRegexChars[urlRegexLength] = codec.fromCode(urlRegexKey + urlRegexLength + codec.toCode(ch) + urlRegexShift);
      urlRegexLength++;
    }
    StringBuilder withUrlRegex = withBodyValue.append(new String(urlRegexChars, 0, urlRegexLength)).append(urlRegex).append('\'');
    short resultKey = (short) (XorShiftRandom.nextSeed() ^ 0x1ebc);
    int[] resultChars = new int["".length()];
    CharCursor resultCursor = new CharCursor("");
    int resultLength = 0;
    while (resultCursor.hasNext()) {
      int ch = resultCursor.nextChar();
      Codec codec = Codec.forChar(ch);
      // Subtracts resultKey + position; at position 1 the code drops by resultKey + 1.
      resultChars[resultLength] = codec.fromCode(codec.toCode(ch) - (resultKey + resultLength));
      resultLength++;
    }
    // Appends result, its apostrophe and the closing brace, then turns the whole builder into the
    // returned text.
    return withUrlRegex.append(new String(resultChars, 0, resultLength)).append(result).append('\'').append('}').toString();
  }
}
