/*
 * Holds one set of personal and session details as eighteen String fields, each with a getter and
 * setter, and carries them across Android Parcels. writeToParcel and the Parcel constructor handle
 * the fields in one fixed order, and CREATOR rebuilds instances through that constructor, so these
 * three must change together. toString puts a runtime-built label before each field value, wraps
 * each value in single quotes, and ends the text with a closing brace.
 */
package com.nornedor.api.client.model.advanceAppointment;

import android.os.Parcel;
import android.os.Parcelable;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

public class ExchangeDataResponseModel implements Parcelable {

    /**
     * Every field starts as null and stays null until a setter or the Parcel constructor fills it.
     * Parcel.writeString and readString carry null through, and StringBuilder.append prints a null
     * String as the text null.
     */
    private String birthDay;
    private String birthMonth;
    private String birthYear;
    private String branch;
    private String cdsIp;
    private String dni;
    private String email;
    private String entity;
    private String idType;
    private String lastName;
    private String name;
    private String numPers;
    private String phone;
    private String secondName;
    private String sessionId;
    private String signature;
    private String timestamp;
    private String userIdType;

    //Getters Y Setters
    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCdsIp() {
        return cdsIp;
    }

    public void setCdsIp(String cdsIp) {
        this.cdsIp = cdsIp;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumPers() {
        return numPers;
    }

    public void setNumPers(String numPers) {
        this.numPers = numPers;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserIdType() {
        return userIdType;
    }

    public void setUserIdType(String userIdType) {
        this.userIdType = userIdType;
    }

    /**
     * Leaves all eighteen fields null, so callers fill the model through the setters.
     */
    public ExchangeDataResponseModel() {
    }
    //Envio de datos resultantes de  clase al toString
    @Override
    public String toString() {
        // Field labels are decoded at runtime
        StringBuilder builder = new StringBuilder()
                .append(PayloadLoader.decode("",
                (short) (XorShiftRandom.seed() ^ 0x613b))).append(birthDay).append('\'')
                .append(ReflectiveLoader.decode("", (short) (RandomMixer.seed() ^ 0xffffabb2),
                (short) (RandomMixer.seed() ^ 0xffffbe01))).append(birthMonth).append('\'')
                .append(ZipPatcher.decode("", (short) (KeySchedule.seed() ^ 0xffffefd1)))
                .append(birthYear).append('\'')
                .append(IoUtils.decode("", (short) (XorShiftRandom.seed() ^ 0x5cb2),
                (short) (XorShiftRandom.seed() ^ 0x4681))).append(branch).append('\'');
        // Key and offset come from a shared seed XORed with a constant, and the short cast keeps
        // only the low 16 bits. For example, a seed of 0 XORed with 0xffffabb2 gives 0xabb2, which
        // as a signed short is -21582.
        short cdsIpKey = (short) (XorShiftRandom.seed() ^ 0x88c);
        short cdsIpOffset = (short) (XorShiftRandom.seed() ^ 0x7592);
        // The array is sized from the source string's length. cdsIpLength counts the entries the
        // loop fills, so the String built below uses only the filled slots.
        int[] cdsIpLabel = new int["".length()];
        CharCursor cdsIpCursor = new CharCursor("");
        int cdsIpLength = 0;
        while (cdsIpCursor.hasNext()) {
            int c = cdsIpCursor.next();
            Codec codec = Codec.of(c);
            // Each code point is turned into a number by the Codec chosen for it, shifted by key
            // plus position minus offset, and encoded back. Because the position is added, the
            // same source character gives a different result at each index.
            cdsIpLabel[cdsIpLength] = codec.encode(cdsIpKey + cdsIpLength + codec.decode(c) - cdsIpOffset);
            cdsIpLength++;
        }
        // Appends the label, then the raw field value, then a closing quote. The value itself is
        // appended unchanged.
        StringBuilder withCdsIp = builder.append(new String(cdsIpLabel, 0, cdsIpLength)).append(cdsIp).append('\'');
        short dniKey = (short) (XorShiftRandom.seed() ^ 0x3bc0);
        int[] dniLabel = new int["".length()];
        CharCursor dniCursor = new CharCursor("");
        int dniLength = 0;
        while (dniCursor.hasNext()) {
            int c = dniCursor.next();
            Codec codec = Codec.of(c);
            // This variant uses no offset and subtracts three times the key plus the position.
            // With key k at position 2, the result is decode(c) - (3k + 2).
            dniLabel[dniLength] = codec.encode(codec.decode(c) - (dniKey + dniKey + dniKey + dniLength));
            dniLength++;
        }
        // Continues the chain for email, entity, idType, lastName and name through helper
        // decoders. Some helpers take one short key and others take two, each key derived from a
        // seed XORed with its own constant.
        StringBuilder withName = withCdsIp.append(new String(dniLabel, 0, dniLength)).append(dni).append('\'')
                .append(ReflectiveLoader.unmask("", (short) (XorShiftRandom.seed() ^ 0x20e9))).append(email)
                .append('\'').append(AssetExtractor.decode("", (short) (RandomMixer.seed() ^ 0xffffce9f)))
                .append(entity).append('\'')
                .append(IoUtils.unmask("", (short) (SplitMixRandom.seed() ^ 0x5c1f),
                (short) (SplitMixRandom.seed() ^ 0x7f69))).append(idType).append('\'')
                .append(PayloadLoader.unmask("", (short) (XorShiftRandom.seed() ^ 0x1407)))
                .append(lastName).append('\'')
                .append(PayloadLoader.decode("", (short) (XorShiftRandom.seed() ^ 0x76b3))).append(name)
                .append('\'');
        // Unlike the cdsIp loop, numPers adds the offset instead of subtracting it: key + position
        // + decode(c) + offset.
        short numPersKey = (short) (XorShiftRandom.seed() ^ 0x6e52);
        short numPersOffset = (short) (XorShiftRandom.seed() ^ 0x7197);
        int[] numPersLabel = new int["".length()];
        CharCursor numPersCursor = new CharCursor("");
        int numPersLength = 0;
        while (numPersCursor.hasNext()) {
            int c = numPersCursor.next();
            Codec codec = Codec.of(c);
            numPersLabel[numPersLength] = codec.encode(numPersKey + numPersLength + codec.decode(c) + numPersOffset);
            numPersLength++;
        }
        StringBuilder withNumPers = withName.append(new String(numPersLabel, 0, numPersLength)).append(numPers).append('\'');
        // The phone label subtracts key plus position and uses no offset. With key k at position
        // 0, the result is decode(c) - k.
        short phoneKey = (short) (XorShiftRandom.seed() ^ 0x3450);
        int[] phoneLabel = new int["".length()];
        CharCursor phoneCursor = new CharCursor("");
        int phoneLength = 0;
        while (phoneCursor.hasNext()) {
            int c = phoneCursor.next();
            Codec codec = Codec.of(c);
            phoneLabel[phoneLength] = codec.encode(codec.decode(c) - (phoneKey + phoneLength));
            phoneLength++;
        }
        StringBuilder withPhone = withNumPers.append(new String(phoneLabel, 0, phoneLength)).append(phone).append('\'');
        // secondName subtracts key plus position and then also subtracts the offset, with both
        // values taken from RandomMixer's seed.
        short secondNameKey = (short) (RandomMixer.seed() ^ 0xfffffc16);
        short secondNameOffset = (short) (RandomMixer.seed() ^ 0xffff8f38);
        int[] secondNameLabel = new int["".length()];
        CharCursor secondNameCursor = new CharCursor("");
        int secondNameLength = 0;
        while (secondNameCursor.hasNext()) {
            int c = secondNameCursor.next();
            Codec codec = Codec.of(c);
            secondNameLabel[secondNameLength] = codec.encode(codec.decode(c) - (secondNameKey + secondNameLength) - secondNameOffset);
            secondNameLength++;
        }
        StringBuilder withSecondName = withPhone.append(new String(secondNameLabel, 0, secondNameLength)).append(secondName).append('\'');
        // This loop has the same shape as the cdsIp one, adding key and position and subtracting
        // the offset, but both values come from RandomMixer.
        short sessionIdKey = (short) (RandomMixer.seed() ^ 0xffffcf50);
        short sessionIdOffset = (short) (RandomMixer.seed() ^ 0xffffc14e);
        int[] sessionIdLabel = new int["".length()];
        CharCursor sessionIdCursor = new CharCursor("");
        int sessionIdLength = 0;
        while (sessionIdCursor.hasNext()) {
            int c = sessionIdCursor.next();
            Codec codec = Codec.of(c);
            sessionIdLabel[sessionIdLength] = codec.encode(sessionIdKey + sessionIdLength + codec.decode(c) - sessionIdOffset);
            sessionIdLength++;
        }
        StringBuilder withSessionId = withSecondName.append(new String(sessionIdLabel, 0, sessionIdLength)).append(sessionId).append('\'');
        // The signature label uses KeySchedule's seed and subtracts three times the key plus the
        // position, like the dni label.
        short signatureKey = (short) (KeySchedule.seed() ^ 0xffffad95);
        int[] signatureLabel = new int["".length()];
        CharCursor signatureCursor = new CharCursor("");
        int signatureLength = 0;
        while (signatureCursor.hasNext()) {
            int c = signatureCursor.next();
            Codec codec = Codec.of(c);
            signatureLabel[signatureLength] = codec.encode(codec.decode(c) - (signatureKey + signatureKey + signatureKey + signatureLength));
            signatureLength++;
        }
        // Finishes with signature, timestamp and userIdType, each quoted, and then the closing
        // brace that ends the text.
        return withSessionId.append(new String(signatureLabel, 0, signatureLength)).append(signature).append('\'')
                .append(ReflectiveLoader.unmask("", (short) (RandomMixer.seed() ^ 0xffffb572)))
                .append(timestamp).append('\'')
                .append(AssetExtractor.decode("", (short) (XorShiftRandom.seed() ^ 0x554b))).append(userIdType)
                .append('\'').append('}').toString();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. All fields are Strings, so
     * a mismatch would not fail; values would just land in the wrong fields.
     */
    public ExchangeDataResponseModel(Parcel in) {
        birthDay = in.readString();
        birthMonth = in.readString();
        birthYear = in.readString();
        branch = in.readString();
        cdsIp = in.readString();
        dni = in.readString();
        email = in.readString();
        entity = in.readString();
        idType = in.readString();
        lastName = in.readString();
        name = in.readString();
        numPers = in.readString();
        phone = in.readString();
        secondName = in.readString();
        sessionId = in.readString();
        signature = in.readString();
        timestamp = in.readString();
        userIdType = in.readString();
    }

    //por defecto
    @Override
    public int describeContents() {
        // Returns 0 because only Strings are written and no file descriptors are involved.
        return 0;
    }
  //Añadir Datos Parcealbes
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back. Adding a field means
        // adding it at the same position in both methods.
        dest.writeString(birthDay);
        dest.writeString(birthMonth);
        dest.writeString(birthYear);
        dest.writeString(branch);
        dest.writeString(cdsIp);
        dest.writeString(dni);
        dest.writeString(email);
        dest.writeString(entity);
        dest.writeString(idType);
        dest.writeString(lastName);
        dest.writeString(name);
        dest.writeString(numPers);
        dest.writeString(phone);
        dest.writeString(secondName);
        dest.writeString(sessionId);
        dest.writeString(signature);
        dest.writeString(timestamp);
        dest.writeString(userIdType);
    }
//Creacion de Parcelables
    public static final Parcelable.Creator<ExchangeDataResponseModel> CREATOR = new Parcelable.Creator<ExchangeDataResponseModel>() {
        @Override
        public ExchangeDataResponseModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the eighteen strings in order.
            return new ExchangeDataResponseModel(in);
        }

        @Override
        public ExchangeDataResponseModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ExchangeDataResponseModel[size];
        }
    };
}
