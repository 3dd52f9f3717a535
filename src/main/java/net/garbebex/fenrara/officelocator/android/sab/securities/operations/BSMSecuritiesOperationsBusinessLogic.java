/*
 * Declares the business-logic contract for securities operations: listing operations and fetching
 * a liquidation PDF. Each call takes a request plus a success and a failure callback and returns
 * nothing, so results reach the caller only through those callbacks.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.operations;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsRequest;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

public interface BSMSecuritiesOperationsBusinessLogic {
    /**
     * Requests the operations list; the outcome is delivered to onSuccess or onFailure rather than
     * returned.
     */
    void getOperations(BSMSecuritiesOperationsRequest request,
                       OnSuccessCallback<BSMSecuritiesOperationsResponse> onSuccess,
                       OnFailureCallback<ErrorResponse> onFailure);

    /**
     * Same request-plus-callbacks shape as getOperations, for the liquidation PDF.
     */
    void getPdfLiquidation(BSMSecuritiesPdfLiquidationRequest request,
                           OnSuccessCallback<BSMSecuritiesPdfLiquidationResponse> onSuccess,
                           OnFailureCallback<ErrorResponse> onFailure);
}
