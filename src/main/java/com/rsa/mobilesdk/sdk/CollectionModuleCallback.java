package com.rsa.mobilesdk.sdk;

/**
 * Receives the device-data payload, or the error that stopped it.
 */
public interface CollectionModuleCallback {

    void onPayload(String payload);

    void onError(Exception error);
}
