package com.nornedor.api.client.model;

/**
 * Base of the API models that can tell whether they carry data.
 */
public abstract class BaseModel {

    public abstract boolean isEmpty();
}
