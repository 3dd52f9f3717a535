package com.talratia.tas;

/**
 * Stand-in for the risk SDK's client information (the anti-fraud SDK is not served): who the app is.
 */
public class TAS_CLIENT_INFO {

    private String vendorId;
    private String clientId;
    private String clientKey;
    private String comment;

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getClientKey() {
        return clientKey;
    }
}
