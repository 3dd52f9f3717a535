package com.nornedor.api.client.gateway;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.network.IDKGsonRequest;

import java.nio.charset.StandardCharsets;

/**
 * Sends the API calls through Volley: one queue that runs one request at a time, Gson in and out.
 */
public class IDKVolleyGateway {

    private static final Gson GSON = new Gson();
    private static RequestQueue sQueue;

    private IDKVolleyGateway() {
    }

    /**
     * Queues a request on the queue that runs one request at a time.
     */
    public static synchronized void add(Request<?> request) {
        if (sQueue == null) {
            sQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1);
            sQueue.start();
        }
        sQueue.add(request);
    }

    /**
     * Sends the call of that name: the form as JSON (POST), or nothing (GET) when there is none.
     */
    public static <T> void send(String name, Object form, Class<T> type, final IDKGatewayResponse.Listener<T> listener,
                                final IDKGatewayResponse.ErrorListener errorListener) {
        String body = form == null ? null : GSON.toJson(form);
        add(new IDKGsonRequest<T>(form == null ? Request.Method.GET : Request.Method.POST, type, SabadellApi.url(name),
                body, response -> listener.onResponse(response), error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(parseVolleyError(null, error));
                    }
                }));
    }

    /**
     * The ErrorResponse of a failed request: the server's JSON error body when there is one.
     */
    public static ErrorResponse parseVolleyError(Context context, VolleyError error) {
        NetworkResponse response = error.networkResponse;
        ErrorResponse result = null;
        if (response != null && response.data != null && response.data.length > 0) {
            try {
                result = GSON.fromJson(new String(response.data, StandardCharsets.UTF_8), ErrorResponse.class);
            } catch (JsonParseException ignored) {
                // Not JSON: the status and the message below stand for it.
            }
        }
        if (result == null) {
            result = new ErrorResponse();
        }
        if (response != null) {
            result.setStatusCode(response.statusCode);
        }
        if (result.getMessage() == null) {
            result.setMessage(error.toString());
        }
        return result;
    }
}
