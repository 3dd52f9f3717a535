package com.nornedor.lib.inpututils;

/**
 * Checks on typed input.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /** True when the text is only digits and an int greater than zero. */
    public static boolean isIntegerPositive(String number) {
        if (number == null || !number.matches("\\d+")) {
            return false;
        }
        try {
            return Integer.parseInt(number) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
