package com.nornedor.api.client.model.securities;

/**
 * Answer of the securities user accounts call.
 */
public class BSMSecuritiesUserAccountsResponse {
}
