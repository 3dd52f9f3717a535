package com.nornedor.lib;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Parses numbers written in a display format, by default the Spanish one ("1.234,56").
 */
public class NumberToStrParser {

    /** Spanish display format: dot groups thousands, comma separates decimals. */
    public static final String DECIMAL_FORMAT_FOR_DISPLAY_ES = "#,##0.##";

    private final DecimalFormat mFormat;

    public NumberToStrParser(String pattern) {
        mFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(new Locale("es", "ES")));
    }

    /** True when the whole text is a number in this format. */
    public boolean isDoubleValid(String text) {
        if (StringUtils.isBlank(text)) {
            return false;
        }
        ParsePosition position = new ParsePosition(0);
        return mFormat.parse(text.trim(), position) != null && position.getIndex() == text.trim().length();
    }

    /** The value of the text; a NumberFormatException when it is not a number in this format. */
    public Double stringToDouble(String text) {
        if (!isDoubleValid(text)) {
            throw new NumberFormatException("Not a number: " + text);
        }
        return mFormat.parse(text.trim(), new ParsePosition(0)).doubleValue();
    }
}
