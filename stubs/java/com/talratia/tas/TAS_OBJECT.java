package com.talratia.tas;

/**
 * Stand-in for the risk SDK's session object (the anti-fraud SDK is not served).
 */
public class TAS_OBJECT {
}
