package com.nornedor.api.client.model.securities.orders;

/**
 * Request of the liquidation PDF of a securities order.
 */
public class BSMSecuritiesPdfLiquidationRequest {
}
