package com.fenrara.clean.sabadell.api.domains.callbacks;

/**
 * Receives the end of an operation and its result.
 */
public interface OnFinished {

    enum FinishedResultCode {
        PrimaryFinishedOk, Back, SetupError
    }

    void run(Object sender, FinishedResultCode resultCode, Object value);
}
