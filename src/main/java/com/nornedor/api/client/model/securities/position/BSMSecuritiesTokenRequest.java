package com.nornedor.api.client.model.securities.position;

/**
 * Request of the securities token call.
 */
public class BSMSecuritiesTokenRequest {
}
