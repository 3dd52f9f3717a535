package com.fenrara.clean.sabadell.api.domains.callbacks;

/**
 * Tells the broker that an operation has set itself up and can be opened.
 */
public interface OnReady {
    void run(Object sender);
}
