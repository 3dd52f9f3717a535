/*
 * Holds the inputs of a security request: clear texts, device id, a floating keyboard model, two
 * keys, mobile details, password, random value, risk code, sign text, timestamp and authentication
 * type. It carries them as a Parcelable between Android components. The Parcel constructor and
 * writeToParcel move all fourteen fields in one shared order, and CREATOR rebuilds instances
 * through that constructor. toString rebuilds each field label at runtime with decoder helpers or
 * inline code-shifting loops, then joins labels and values into one string.
 */
package com.nornedor.api.client.model.sca;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.FloatingKeyboardModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.FieldDecoder;
import integrity.KeySource;
import integrity.LabelDecoder;
import integrity.MaskSource;
import integrity.NameDecoder;
import integrity.SaltSource;
import integrity.SeedSource;
import integrity.TextDecoder;
import integrity.WordDecoder;

/**
 * A bean with no checks: every setter stores what it is given, null included, and every getter
 * returns the stored reference.
 */
public class SecurityInput implements Parcelable {
    /**
     * Clear Text
     */
    private String clearText;
    /**
     * Device Id
     */
    private String deviceId;
    /**
     * Floating Keyboard
     */
    private FloatingKeyboardModel floatingKeyboard;
    /**
     * Iber key 1
     */
    private String iberKey1;
    /**
     * Iber key 2
     */
    private String iberKey2;
    /**
     * Mobile Clear Text
     */
    private String mobileClearText;
    /**
     * Mobile Company
     */
    private String mobileCompany;
    /**
     * Mobile Phone
     */
    private String mobilePhone;
    /**
     * Password
     */
    private String password;
    /**
     * Random
     */
    private String random;
    /**
     * Risk Code
     */
    private String riskCode;
    /**
     * Sign Text
     */
    private String signText;
    /**
     * Time Stamp
     */
    private String timeStamp;
    /**
     * Authentication type
     */
    private String authenticationType;

    /**
     * Leaves every field null; callers fill the instance through the setters.
     */
    public SecurityInput() {
    }

    /**
     * Creates security input using a parcel.
     *
     * @param parcel parcel.
     */
    public SecurityInput(final Parcel parcel) {
        // Fields are read in the same order writeToParcel writes them; changing one side alone
        // would shift every later value into the wrong field.
        clearText = parcel.readString();
        deviceId = parcel.readString();
        // FloatingKeyboardModel's class loader is needed to instantiate the nested keyboard object
        // from the parcel.
        floatingKeyboard = parcel.readParcelable(FloatingKeyboardModel.class.getClassLoader());
        iberKey1 = parcel.readString();
        iberKey2 = parcel.readString();
        mobileClearText = parcel.readString();
        mobileCompany = parcel.readString();
        mobilePhone = parcel.readString();
        password = parcel.readString();
        random = parcel.readString();
        riskCode = parcel.readString();
        signText = parcel.readString();
        timeStamp = parcel.readString();
        authenticationType = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // This write order is the contract the Parcel constructor reads back; a new field must be
        // added at the same position on both sides.
        parcel.writeString(clearText);
        parcel.writeString(deviceId);
        // The nested keyboard is written with DEFAULT_CONTENTS as its flags value rather than the
        // flags parameter.
        parcel.writeParcelable(floatingKeyboard, DEFAULT_CONTENTS);
        parcel.writeString(iberKey1);
        parcel.writeString(iberKey2);
        parcel.writeString(mobileClearText);
        parcel.writeString(mobileCompany);
        parcel.writeString(mobilePhone);
        parcel.writeString(password);
        parcel.writeString(random);
        parcel.writeString(riskCode);
        parcel.writeString(signText);
        parcel.writeString(timeStamp);
        parcel.writeString(authenticationType);
    }

    /**
     * Clear Text
     */
    public String getClearText() {
        return clearText;
    }

    public void setClearText(final String clearText) {
        this.clearText = clearText;
    }

    /**
     * Device Id
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Floating Keyboard
     */
    public FloatingKeyboardModel getFloatingKeyboard() {
        return floatingKeyboard;
    }

    public void setFloatingKeyboard(final FloatingKeyboardModel floatingKeyboard) {
        this.floatingKeyboard = floatingKeyboard;
    }


    /**
     * Iber key1
     */
    public String getIberKey1() {
        return iberKey1;
    }

    public void setIberKey1(final String iberKey1) {
        this.iberKey1 = iberKey1;
    }

    /**
     * Iber key 2
     */
    public String getIberKey2() {
        return iberKey2;
    }

    public void setIberKey2(final String iberKey2) {
        this.iberKey2 = iberKey2;
    }

    /**
     * Mobile clear text
     */
    public String getMobileClearText() {
        return mobileClearText;
    }

    public void setMobileClearText(final String mobileClearText) {
        this.mobileClearText = mobileClearText;
    }

    /**
     * Mobile company
     */
    public String getMobileCompany() {
        return mobileCompany;
    }

    public void setMobileCompany(final String mobileCompany) {
        this.mobileCompany = mobileCompany;
    }

    /**
     * Mobile phone
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(final String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Password
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    /**
     * Random
     */
    public String getRandom() {
        return random;
    }

    public void setRandom(final String random) {
        this.random = random;
    }

    /**
     * Risk Code
     */
    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(final String riskCode) {
        this.riskCode = riskCode;
    }

    /**
     * sign Text
     */
    public String getSignText() {
        return signText;
    }

    public void setSignText(final String signText) {
        this.signText = signText;
    }

    /**
     * Time Stamp
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(final String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Authentication type
     */
    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(final String authenticationType) {
        this.authenticationType = authenticationType;
    }

    @Override
    public String toString() {
        // Each label is built on every call, keyed by a source value XORed with a constant and cut
        // to 16 bits by the short cast.
        String clearTextLabel = NameDecoder.unmask("", (short) (KeySource.key() ^ 0x6ab9), (short) (KeySource.key() ^ 0x20b9));
        short deviceIdShift = (short) (KeySource.key() ^ 0x5d55);
        // One output code is produced per input character, so the input length bounds the buffer.
        int[] deviceIdCodes = new int["".length()];
        CharCursor deviceIdCursor = new CharCursor("");
        int deviceIdLength = 0;
        while (deviceIdCursor.hasNext()) {
            int ch = deviceIdCursor.next();
            Codec decoder = Codec.forChar(ch);
            // Adds the shift twice plus the position; with shift 3 and position 1, code 70 becomes
            // 77.
            deviceIdCodes[deviceIdLength] = decoder.fromCode(deviceIdShift + deviceIdShift + deviceIdLength + decoder.toCode(ch));
            deviceIdLength++;
        }
        String deviceIdLabel = new String(deviceIdCodes, 0, deviceIdLength);
        short keyboardShift = (short) (SaltSource.salt() ^ 0xffffe6a6);
        int[] keyboardCodes = new int["".length()];
        CharCursor keyboardCursor = new CharCursor("");
        int keyboardLength = 0;
        while (keyboardCursor.hasNext()) {
            int ch = keyboardCursor.next();
            Codec decoder = Codec.forChar(ch);
            // Subtracts twice the shift plus the position; with shift 4 and position 1, code 100
            // becomes 100 - 9 = 91.
            keyboardCodes[keyboardLength] = decoder.fromCode(decoder.toCode(ch) - (keyboardShift + keyboardShift + keyboardLength));
            keyboardLength++;
        }
        String keyboardLabel = new String(keyboardCodes, 0, keyboardLength);
        String iberKey1Label = WordDecoder.decode("", (short) (MaskSource.mask() ^ 0xffff80f9), (short) (MaskSource.mask() ^ 0xffff8aec));
        String iberKey2Label = FieldDecoder.decode("", (short) (KeySource.key() ^ 0x6bad));
        short mobileClearTextShift = (short) (SaltSource.salt() ^ 0xffffe1cb);
        short mobileClearTextOffset = (short) (SaltSource.salt() ^ 0xffffbe32);
        int[] mobileClearTextCodes = new int["".length()];
        CharCursor mobileClearTextCursor = new CharCursor("");
        int mobileClearTextLength = 0;
        while (mobileClearTextCursor.hasNext()) {
            int ch = mobileClearTextCursor.next();
            Codec decoder = Codec.forChar(ch);
            // Subtracts shift plus position and then the offset, so both keys must match those
            // used to build the input.
            mobileClearTextCodes[mobileClearTextLength] = decoder.fromCode(decoder.toCode(ch) - (mobileClearTextShift + mobileClearTextLength) - mobileClearTextOffset);
            mobileClearTextLength++;
        }
        String mobileClearTextLabel = new String(mobileClearTextCodes, 0, mobileClearTextLength);
        // FieldDecoder.unmask takes two keys here, both derived from the seed source.
        String mobileCompanyLabel = FieldDecoder.unmask("", (short) (SeedSource.seed() ^ 0x6655), (short) (SeedSource.seed() ^ 0x450c));
        short mobilePhoneShift = (short) (KeySource.key() ^ 0x17b9);
        int[] mobilePhoneCodes = new int["".length()];
        CharCursor mobilePhoneCursor = new CharCursor("");
        int mobilePhoneLength = 0;
        while (mobilePhoneCursor.hasNext()) {
            int ch = mobilePhoneCursor.next();
            Codec decoder = Codec.forChar(ch);
            // Subtracts the shift three times plus the position; with shift 2 and position 0, code
            // 80 becomes 74.
            mobilePhoneCodes[mobilePhoneLength] = decoder.fromCode(decoder.toCode(ch) - (mobilePhoneShift + mobilePhoneShift + mobilePhoneShift + mobilePhoneLength));
            mobilePhoneLength++;
        }
        String mobilePhoneLabel = new String(mobilePhoneCodes, 0, mobilePhoneLength);
        short passwordShift = (short) (SeedSource.seed() ^ 0x186);
        int[] passwordCodes = new int["".length()];
        CharCursor passwordCursor = new CharCursor("");
        int passwordLength = 0;
        while (passwordCursor.hasNext()) {
            int ch = passwordCursor.next();
            Codec decoder = Codec.forChar(ch);
            // Adds shift plus position to each code, the reverse direction of the mobile phone
            // loop.
            passwordCodes[passwordLength] = decoder.fromCode(passwordShift + passwordLength + decoder.toCode(ch));
            passwordLength++;
        }
        String passwordLabel = new String(passwordCodes, 0, passwordLength);
        String randomLabel = TextDecoder.decode("", (short) (SeedSource.seed() ^ 0x59cd));
        String riskCodeLabel = NameDecoder.unmask("", (short) (MaskSource.mask() ^ 0xffffa86c), (short) (MaskSource.mask() ^ 0xffff86fd));
        String signTextLabel = LabelDecoder.decode("", (short) (MaskSource.mask() ^ 0xffffd978));
        short timeStampShift = (short) (KeySource.key() ^ 0x7b00);
        int[] timeStampCodes = new int["".length()];
        CharCursor timeStampCursor = new CharCursor("");
        int timeStampLength = 0;
        while (timeStampCursor.hasNext()) {
            int ch = timeStampCursor.next();
            Codec decoder = Codec.forChar(ch);
            // Same form as the keyboard loop, twice the shift plus position subtracted, but keyed
            // from the key source.
            timeStampCodes[timeStampLength] = decoder.fromCode(decoder.toCode(ch) - (timeStampShift + timeStampShift + timeStampLength));
            timeStampLength++;
        }
        // Only the filled prefix of the buffer becomes the label.
        String timeStampLabel = new String(timeStampCodes, 0, timeStampLength);
        // The keyboard model is an object printed by its own toString, so no quote follows it and
        // the next label comes directly after; null fields print as "null".
        return clearTextLabel + clearText + '\'' +
                deviceIdLabel + deviceId + '\'' +
                keyboardLabel + floatingKeyboard + iberKey1Label + iberKey1 + '\'' +
                iberKey2Label + iberKey2 + '\'' +
                mobileClearTextLabel + mobileClearText + '\'' +
                mobileCompanyLabel + mobileCompany + '\'' +
                mobilePhoneLabel + mobilePhone + '\'' +
                passwordLabel + password + '\'' +
                randomLabel + random + '\'' +
                riskCodeLabel + riskCode + '\'' +
                signTextLabel + signText + '\'' +
                timeStampLabel + timeStamp + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this reports 0 through the shared constant.
        return DEFAULT_CONTENTS;
    }

    /**
     * Shared by describeContents and by the nested keyboard write in writeToParcel.
     */
    private static final int DEFAULT_CONTENTS = 0;

    /**
     * The framework uses CREATOR to unparcel; createFromParcel relies on the Parcel constructor
     * for field order, and newArray only allocates empty slots.
     */
    public static final Creator<SecurityInput> CREATOR = new Creator<SecurityInput>() {
        @Override
        public SecurityInput createFromParcel(final Parcel source) {
            return new SecurityInput(source);
        }

        @Override
        public SecurityInput[] newArray(final int size) {
            return new SecurityInput[size];
        }
    };

}
