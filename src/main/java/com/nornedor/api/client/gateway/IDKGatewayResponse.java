package com.nornedor.api.client.gateway;

import com.nornedor.api.client.model.ErrorResponse;

/**
 * Listeners of the answer of an API call.
 */
public interface IDKGatewayResponse {

    interface Listener<T> {
        void onResponse(T response);
    }

    interface ErrorListener {
        void onErrorResponse(ErrorResponse error);
    }
}
