package com.nornedor.components.filters;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an edit only when the text stays a number of at most maxLength characters with at most
 * the given decimals after one comma or dot.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int mMaxLength;
    private final Pattern mPattern;

    public DecimalDigitsInputFilter(int maxLength, int decimals) {
        mMaxLength = maxLength;
        mPattern = Pattern.compile("\\d*([.,]\\d{0," + decimals + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() <= mMaxLength && mPattern.matcher(result).matches()) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
