package com.nornedor.api.client.model.securities.position;

/**
 * Answer of the securities token call.
 */
public class BSMSecuritiesTokenResponse {
}
