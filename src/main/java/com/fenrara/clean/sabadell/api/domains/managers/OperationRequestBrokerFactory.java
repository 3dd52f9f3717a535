package com.fenrara.clean.sabadell.api.domains.managers;

import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;

/**
 * Hands out the app's operation broker: the operation manager over the app's operation registry.
 */
public final class OperationRequestBrokerFactory {

    private OperationRequestBrokerFactory() {
    }

    public static OperationRequestBroker getOperationManager() {
        return BSMOperationManager.getInstance();
    }
}
