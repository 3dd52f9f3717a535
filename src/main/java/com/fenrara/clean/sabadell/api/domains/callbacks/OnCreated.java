package com.fenrara.clean.sabadell.api.domains.callbacks;

/**
 * Receives what an opened operation shows first (a fragment, an intent or open data), or that it did not start.
 */
public interface OnCreated<T> {

    enum CreatedResultCode {
        DidStart, AlreadyStarted, NotStarted
    }

    void run(Object sender, T value, CreatedResultCode resultCode);
}
