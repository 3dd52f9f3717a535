package com.nornedor.lib;

/**
 * Null-safe checks on strings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or a string of length zero. */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
