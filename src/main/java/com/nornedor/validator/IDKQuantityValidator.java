package com.nornedor.validator;

import android.view.View;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;

/**
 * Validates if a text input has content that matches a quantity, used when expected input has to be a number, and can
 * be limited to a maximum and a minimum.
 */
public class IDKQuantityValidator extends IDKValidator {

    private int mMinimumQuantity = Integer.MIN_VALUE;
    private int mMaximumQuantity = Integer.MAX_VALUE;

    /**
     * Creates a new instance of IDKQuantityValidator.
     */
    public IDKQuantityValidator() {
    }

    /**
     * Creates a new instance of IDKQuantityValidator with a maximum quantity.
     *
     * @param maximumQuantity The maximum allowed quantity.
     */
    public IDKQuantityValidator(int maximumQuantity) {
        mMaximumQuantity = maximumQuantity;
    }

    /**
     * Creates a new instance of IDKQuantityValidator with a maximum and minimum quantity.
     *
     * @param minimumQuantity The minimum allowed quantity.
     * @param maximumQuantity The maximum allowed quantity.
     */
    public IDKQuantityValidator(int minimumQuantity, int maximumQuantity) {
        mMinimumQuantity = minimumQuantity;
        mMaximumQuantity = maximumQuantity;
    }

    /**
     * Creates a new instance of IDKQuantityValidator with a given custom error message.
     *
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKQuantityValidator(String customErrorMessage) {
        super(customErrorMessage);
    }

    /**
     * Creates a new instance of IDKQuantityValidator with a maximum and minimum quantity and a given custom error message.
     *
     * @param minimumQuantity    The minimum allowed quantity.
     * @param maximumQuantity    The maximum allowed quantity.
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKQuantityValidator(int minimumQuantity, int maximumQuantity, String customErrorMessage) {
        this(minimumQuantity, maximumQuantity);
        setErrorMessage(customErrorMessage);
    }

    @Override
    public boolean validate(View v) {
        String validField = getTextFromView(v);
        Integer number = stringToInteger(validField);

        int errorCode = 1;
        String[] params = null;
        boolean isValid = true;
        if (!isIntegerPositive(validField)) {
            errorCode = 10001;
            isValid = false;
        } else if (number < mMinimumQuantity) {
            short key = (short) (KeySchedule.nextScheduled() ^ 0xffffe7ac);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Codec codec = Codec.forCode(ch);
                codes[index] = codec.charOf(key + key + index + codec.codeOf(ch));
                index++;
            }
            params = new String[]{
                    new String(codes, 0, index),
                    String.valueOf(mMinimumQuantity)};
            errorCode = 60001;
            isValid = false;
        } else if (number > mMaximumQuantity) {
            params = new String[]{
                    PayloadLoader.decodeLabel("", (short) (SplitMixRandom.nextCachedInt() ^ 0x34e7)),
                    String.valueOf(mMaximumQuantity)};
            errorCode = 60001;
            isValid = false;
        }

        handleValidatorResult(isValid, v, errorCode, params);
        return isValid;
    }
}
