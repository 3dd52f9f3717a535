/*
 * Parses the field text as a double and accepts it only when the format is valid and the value
 * lies within the bounds, both inclusive. The defaults are 0.01 and Double.MAX_VALUE, and the
 * constructors override the maximum, then the minimum, then the error message. Each out-of-range
 * result passes a two-element params array to handleValidatorResult.
 */
package com.nornedor.validator;

import android.view.View;

import app.integrity.SplitMixRandom;
import app.integrity.CharCursor;
import app.integrity.Codec;

/**
 * Amount inserted must have a valid format and must be
 * between the minimum and maximum amounts, both values included
 */
public class IDKAmountValidator extends IDKValidator {

    public static final double POSITIVE_MIN_AMOUNT = 0.01;

    private double mMinimumAmount = POSITIVE_MIN_AMOUNT;
    private double mMaximumAmount = Double.MAX_VALUE;


    public IDKAmountValidator() {
        super();
    }

    public IDKAmountValidator(double maximumAmount) {
        super();
        this.mMaximumAmount = maximumAmount;
    }

    public IDKAmountValidator(double minimumAmount, double maximumAmount) {
        // Calls the maximum-only constructor first, so the minimum set next is not overwritten.
        this(maximumAmount);
        this.mMinimumAmount = minimumAmount;
    }

    public IDKAmountValidator(double minimumAmount, double maximumAmount, String errorMessage) {
        this(minimumAmount, maximumAmount);
        setErrorMessage(errorMessage);
    }

    @Override
    public boolean validate(View view) {
        String text = getTextFromView(view);
        // Conversion happens before isDoubleValid is checked, and the comparisons below run only
        // when the text was judged valid.
        Double amountValue = stringToDouble(text);
        boolean result = false;
        int code = 1;
        String[] params = null;
        if (!isDoubleValid(text)) {
            // An invalid format reports 10002 with params left null.
            code = 10002;
        } else if (amountValue < mMinimumAmount) {
            // A value equal to a bound is not outside it, so "0.01" passes with the default
            // minimum.
            code = 30001;
            short randomKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x685d);
            int[] encodedData = new int["".length()];
            int encodedIndex = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {
                int codePoint = cursor.next();
                Codec codec = Codec.forCode(codePoint);
                encodedData[encodedIndex] = codec.fromIndex(randomKey + randomKey + randomKey + encodedIndex + codec.toIndex(codePoint));
                encodedIndex++;
            }
            // The params hold a runtime-built string and the bound as String.valueOf gives it, for
            // example "0.01" for the default minimum.
            params = new String[]{new String(encodedData, 0, encodedIndex), String.valueOf(mMinimumAmount)};
        } else if (amountValue > mMaximumAmount) {
            code = 30002;
            short randomKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x13b0);
            short randomKey2 = (short) (SplitMixRandom.nextCachedInt() ^ 0x4d7a);
            int[] encodedData = new int["".length()];
            int encodedIndex = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {
                int codePoint = cursor.next();
                Codec codec = Codec.forCode(codePoint);
                encodedData[encodedIndex] = codec.fromIndex(codec.toIndex(codePoint) - (randomKey + encodedIndex) + randomKey2);
                encodedIndex++;
            }
            // Same layout as the minimum case but with the maximum, which shows as
            // "1.7976931348623157E308" by default.
            params = new String[]{new String(encodedData, 0, encodedIndex), String.valueOf(mMaximumAmount)};
        } else {
            result = true;
        }
        handleValidatorResult(result, view, code, params);
        return result;
    }

}
