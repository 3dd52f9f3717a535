package com.nornedor.api.client;

import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.gateway.IDKVolleyGateway;

/**
 * The bank's HTTP API: each call's URL is the base URL followed by the call's name.
 * The base URL is the one setting, from the system property {@code api.base.url}; by default it
 * points at this machine.
 */
public class SabadellApi {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static String sBaseUrl;
    private static SabadellApi sInstance;

    public static String sPregrantedCardUrl;
    public static String sActivatePregrantedCardUrl;
    public static String sCesQueryURL;
    public static String sCesInfoURL;
    public static String sCesConfirmationURL;

    static {
        setBaseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    public static synchronized SabadellApi getInstance() {
        if (sInstance == null) {
            sInstance = new SabadellApi();
        }
        return sInstance;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        sPregrantedCardUrl = url("pregrantedCard");
        sActivatePregrantedCardUrl = url("activatePregrantedCard");
        sCesQueryURL = url("cesQuery");
        sCesInfoURL = url("cesInfo");
        sCesConfirmationURL = url("cesConfirmation");
    }

    public static String url(String name) {
        return sBaseUrl + name;
    }

    private static <T> void call(String name, Object form, Class<T> type, IDKGatewayResponse.Listener<T> listener,
                                 IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send(name, form, type, listener, errorListener);
    }
}
