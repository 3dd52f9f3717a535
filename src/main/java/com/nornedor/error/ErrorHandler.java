package com.nornedor.error;

/**
 * Marks the places where an exception is expected and deliberately ignored.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /** Called where a caught exception needs no handling. */
    public static void doNothingExceptionHandling() {
        // Nothing to do: the caller falls back to its default value.
    }
}
