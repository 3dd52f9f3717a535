package com.nornedor.api.client.model;

/**
 * An entry (banner, menu, event) that starts a navigation action with its parameters.
 */
public interface ActionOperation {

    String getAction();

    ParamsModel getParams();
}
