package com.talratia.taz;

/**
 * Result holder for subclasses. Any statusCode other than RESULT_OK (0) makes hasStatus true.
 */
public class StatusBase {
    public String message;
    public int statusCode;

    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = -100;

    public StatusBase() {
        statusCode = 0;
        message = "";
    }

    @SuppressWarnings("unused")
    private String getMessage() {
        return message;
    }

    @SuppressWarnings("unused")
    private int getStatusCode() {
        return statusCode;
    }

    @SuppressWarnings("unused")
    private boolean hasStatus() {
        return statusCode != RESULT_OK;
    }
}
