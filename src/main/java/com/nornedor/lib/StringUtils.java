package com.nornedor.lib;

/**
 * Checks on strings that may be null.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when the string is null or has no characters. */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** True when the string is null or holds only whitespace. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
