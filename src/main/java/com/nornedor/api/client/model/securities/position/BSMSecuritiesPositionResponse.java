package com.nornedor.api.client.model.securities.position;

/**
 * Answer of the securities position call.
 */
public class BSMSecuritiesPositionResponse {
}
