package com.nornedor.api.client.model.securities;

/**
 * Answer of the securities commissions call.
 */
public class BSMSecurityCommissionsResponse {
}
