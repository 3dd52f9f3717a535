package com.nornedor.api.client.model.securities;

/**
 * Request of a securities buy or sell order.
 */
public class BSMSecuritiesBuySellRequest {
}
