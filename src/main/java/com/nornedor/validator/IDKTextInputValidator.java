package com.nornedor.validator;

import android.view.View;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ReflectiveLoader;

/**
 * Validates if a text input has content that matches the expected length, used when not only required aspects of the
 * input are validated, but length is validated. To validate that the input is not empty, use IDKRequiredValidator.
 */
public class IDKTextInputValidator extends IDKRequiredValidator {

    /**
     * The minimum length set by default for text input password fields.
     */
    public static final int DEFAULT_MIN_PASSWORD_LENGTH = 4;
    /**
     * The maximum length set by default for text input password fields.
     */
    public static final int DEFAULT_MAX_PASSWORD_LENGTH = 8;

    private static final int DEFAULT_MIN_LENGTH = Integer.MIN_VALUE;
    private static final int DEFAULT_MAX_LENGTH = Integer.MAX_VALUE;

    private int mMinLength = DEFAULT_MIN_LENGTH;
    private int mMaxLength = DEFAULT_MAX_LENGTH;
    private boolean mLengthsSet;

    /**
     * Creates a new instance of IDKTextInputValidator.
     */
    public IDKTextInputValidator() {
    }

    /**
     * Creates a new instance of IDKTextInputValidator with a minimum and maximum length.
     *
     * @param minLength The minimum length allowed for the validation to be correct.
     * @param maxLength The maximum length allowed for the validation to be correct.
     */
    public IDKTextInputValidator(int minLength, int maxLength) {
        this.mMinLength = minLength;
        this.mMaxLength = maxLength;
        this.mLengthsSet = true;
    }

    /**
     * Creates a new instance of IDKTextInputValidator with a given custom error message.
     *
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKTextInputValidator(String customErrorMessage) {
        super(customErrorMessage);
    }

    /**
     * Creates a new instance of IDKTextInputValidator with a minimum and maximum length and a given custom error
     * message.
     *
     * @param minLength          The minimum length allowed for the validation to be correct.
     * @param maxLength          The maximum length allowed for the validation to be correct.
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKTextInputValidator(int minLength, int maxLength, String customErrorMessage) {
        this(minLength, maxLength);
        setErrorMessage(customErrorMessage);
    }

    /**
     * Sets the minimum length allowed for this validator.
     *
     * @param minLength The minimum length allowed.
     */
    public void setMinimumLength(int minLength) {
        mMinLength = minLength;
    }

    /**
     * Sets the maximum length allowed for this validator.
     *
     * @param maxLength The maximum length allowed.
     */
    public void setMaximumLength(int maxLength) {
        mMaxLength = maxLength;
    }

    /**
     * Returns whether the lengths of this validator have been set.
     *
     * @return Whether the lengths of this validator have been set.
     */
    public boolean areLengthsSet() {
        return (mLengthsSet || (mMinLength != DEFAULT_MIN_LENGTH && mMaxLength != DEFAULT_MAX_LENGTH));
    }

    @Override
    public boolean validate(View v) {
        boolean isValid = super.validate(v);

        if (!isValid) { // If the validation has not been successful return
            return isValid;
        }

        String[] params = null;
        int length = getTextFromView(v).length();

        int errorCode = 1;
        if (mMinLength == mMaxLength && length != mMinLength) {
            params = new String[]{
                    PayloadLoader.decodeText("", (short) (KeySchedule.nextScheduled() ^ 0xffffc0e9)),
                    String.valueOf(mMinLength)};
            isValid = false;
            errorCode = 100001;
        } else if (areLengthsSet()
                && (length < mMinLength || length > mMaxLength)) {
            params = new String[]{
                    PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextInt() ^ 0x79bf)),
                    String.valueOf(mMinLength),
                    ReflectiveLoader.decodeRange("", (short) (XorShiftRandom.nextInt() ^ 0x581e),
                            (short) (XorShiftRandom.nextInt() ^ 0x19a6)),
                    String.valueOf(mMaxLength)};
            isValid = false;
            errorCode = 100004;
        } else if (length < mMinLength) {
            params = new String[]{
                    ZipPatcher.decodeSingleKey("", (short) (XorShiftRandom.nextInt() ^ 0x6507)),
                    String.valueOf(mMinLength)};
            isValid = false;
            errorCode = 100002;
        } else if (length > mMaxLength) {
            short key = (short) (SplitMixRandom.nextCachedInt() ^ 0x4d69);
            short keyOffset = (short) (SplitMixRandom.nextCachedInt() ^ 0x5ced);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Codec codec = Codec.forCode(ch);
                codes[index] = codec.charOf(codec.codeOf(ch) - (key + index) - keyOffset);
                index++;
            }
            params = new String[]{
                    new String(codes, 0, index),
                    String.valueOf(mMaxLength)};
            isValid = false;
            errorCode = 100003;
        }

        handleValidatorResult(isValid, v, errorCode, params);
        return isValid;
    }
}
