package com.nornedor.api.client.model.securities.orders;

/**
 * Request of the securities orders call.
 */
public class BSMSecuritiesOrdersRequest {
}
