package com.nornedor.api.client.model.securities.operations;

/**
 * Request of the securities operations call.
 */
public class BSMSecuritiesOperationsRequest {
}
