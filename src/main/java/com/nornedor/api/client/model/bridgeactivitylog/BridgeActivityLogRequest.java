package com.nornedor.api.client.model.bridgeactivitylog;

/**
 * Request that logs a bridge activity.
 */
public class BridgeActivityLogRequest {
}
