package com.fenrara.clean.sabadell.api.domains.callbacks;

/**
 * Receives the result of a call; sender is the object that answers.
 */
public interface OnResult<T> {
    void run(Object sender, T result);
}
