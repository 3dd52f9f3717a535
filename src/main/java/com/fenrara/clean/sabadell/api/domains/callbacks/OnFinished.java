package com.fenrara.clean.sabadell.api.domains.callbacks;

/**
 * Receives the end of an operation and its result.
 */
public interface OnFinished {

    enum FinishedResultCode {
        PrimaryFinishedOk, Back, SetupError
    }

    void run(Object sender, FinishedResultCode resultCode, Object value);

    /** The end of an operation that has no result to hand. */
    default void run(Object sender, FinishedResultCode resultCode) {
        run(sender, resultCode, null);
    }
}
