package com.nornedor.api.client.model.securities.orders;

/**
 * Answer of the liquidation PDF call.
 */
public class BSMSecuritiesPdfLiquidationResponse {
}
