package com.nornedor.api.client.model.bridgeactivitylog;

/**
 * Answer of the bridge activity log call.
 */
public class BridgeActivityLogResponse {
}
