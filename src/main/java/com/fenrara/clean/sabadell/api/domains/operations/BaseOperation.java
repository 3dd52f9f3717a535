package com.fenrara.clean.sabadell.api.domains.operations;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;

import java.util.Map;

/**
 * Base of the operations that the broker opens. An operation is not blocked, is ready once set up, does not
 * start and answers no request unless it says otherwise.
 */
public abstract class BaseOperation implements Operation {

    protected final OperationRequestBroker broker;

    public BaseOperation(OperationRequestBroker broker) {
        this.broker = broker;
    }

    public OperationRequestBroker getBroker() {
        return broker;
    }

    @Override
    public void isBlocked(OnResult<Boolean> onResult) {
        if (onResult != null) {
            onResult.run(this, false);
        }
    }

    @Override
    public void setup(Map<String, Object> props, OnReady onReady, OnError onError) throws IllegalArgumentException {
        if (onReady != null) {
            onReady.run(this);
        }
    }

    @Override
    public void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException {
        if (onCreated != null) {
            onCreated.run(this, null, OnCreated.CreatedResultCode.NotStarted);
        }
    }

    @Override
    public void request(Map<String, Object> props, OnResult<?> onResult, OnError onError) throws IllegalArgumentException {
        if (onError != null) {
            onError.run(this);
        }
    }
}
