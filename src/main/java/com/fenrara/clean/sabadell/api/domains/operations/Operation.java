package com.fenrara.clean.sabadell.api.domains.operations;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;

import java.util.Map;

/**
 * An operation of the app as the broker drives it: checked, set up with its properties, opened, or asked
 * for data.
 */
public interface Operation {

    void isBlocked(OnResult<Boolean> onResult);

    void setup(Map<String, Object> props, OnReady onReady, OnError onError) throws IllegalArgumentException;

    void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException;

    void request(Map<String, Object> props, OnResult<?> onResult, OnError onError) throws IllegalArgumentException;
}
