package com.nornedor.api.client.model.securities.orders;

/**
 * Answer of the securities orders call.
 */
public class BSMSecuritiesOrdersResponse {
}
