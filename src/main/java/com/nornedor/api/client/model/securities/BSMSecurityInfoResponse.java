package com.nornedor.api.client.model.securities;

/**
 * Answer of the security info call.
 */
public class BSMSecurityInfoResponse {
}
