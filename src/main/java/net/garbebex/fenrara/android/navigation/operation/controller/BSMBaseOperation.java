package net.garbebex.fenrara.android.navigation.operation.controller;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;

/**
 * Base of the operations that the operation manager opens; an operation is known by the name of its
 * @Operation annotation.
 */
public abstract class BSMBaseOperation extends BaseOperation {

    public BSMBaseOperation(BSMOperationManager manager) {
        super(manager);
    }

    public String getName() {
        return OperationRequestBroker.annotatedName(getClass());
    }
}
