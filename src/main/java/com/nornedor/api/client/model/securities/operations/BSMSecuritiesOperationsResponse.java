package com.nornedor.api.client.model.securities.operations;

/**
 * Answer of the securities operations call.
 */
public class BSMSecuritiesOperationsResponse {
}
