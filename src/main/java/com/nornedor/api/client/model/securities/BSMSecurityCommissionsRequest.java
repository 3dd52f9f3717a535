package com.nornedor.api.client.model.securities;

/**
 * Request of the commissions of a securities order.
 */
public class BSMSecurityCommissionsRequest {
}
