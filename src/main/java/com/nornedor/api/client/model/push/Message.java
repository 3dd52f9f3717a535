package com.nornedor.api.client.model.push;

/**
 * A message of the communications center, known by its identifier.
 */
public interface Message {

    String getIdentifier();
}
