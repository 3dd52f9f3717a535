package com.nornedor.api.client.model.securities;

/**
 * Answer of a securities buy or sell order.
 */
public class BSMSecuritiesBuySellResponse {
}
