package com.fenrara.clean.sabadell.api.domains.callbacks;

/**
 * Receives the error of a call: an ErrorResponse from the API, or the operation that failed.
 */
public interface OnError {
    void run(Object error);
}
