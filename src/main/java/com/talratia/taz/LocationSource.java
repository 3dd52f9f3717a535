package com.talratia.taz;

import android.location.Location;

/**
 * One retrieval round is startLocating, then awaitLocation, then stopLocating. awaitLocation
 * returns null on timeout, so callers must handle a missing location.
 */
public interface LocationSource {
    /**
     * Start the location retrieval operation
     * @return     True if location retrieval has been stated, false otherwise.
     */
    public  boolean startLocating();

    /**
     * Stop current location retrieval and unregister from retrieval notifications .
     * @return     True if location retrieval has been stopped, false otherwise.
     */
    public  boolean stopLocating();

    /**
     * Waits for location retrieval until timeout expires.
     * @param timeoutMillis  timeout for location retrieval in milliseconds.
     * @return               The location retrieved, in null if operation has timed out.
     * @throws InterruptedException
     */
    public Location awaitLocation(int timeoutMillis) throws InterruptedException;
}
