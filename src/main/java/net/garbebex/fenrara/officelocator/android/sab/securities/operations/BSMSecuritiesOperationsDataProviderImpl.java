/*
 * Implements the data provider on top of BaseDataProvider, whose securitiesOperations and
 * securitiesPdfLiquidation helpers take a request plus a gateway Listener and ErrorListener. Each
 * method wraps the caller's success and failure callbacks in those listener types, so gateway
 * responses flow back as the presenter layer's callback types. No state is kept here beyond what
 * the base class holds from the constructor.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.operations;

import android.content.Context;

import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsRequest;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

public class BSMSecuritiesOperationsDataProviderImpl extends BaseDataProvider implements BSMSecuritiesOperationsDataProvider {

    /**
     * The log tag and Android Context go straight to BaseDataProvider; nothing else is stored
     * here.
     */
    public BSMSecuritiesOperationsDataProviderImpl(String log, Context context) {
        super(log, context);
    }

    @Override
    public void getOperations(BSMSecuritiesOperationsRequest request, final OnSuccessCallback<BSMSecuritiesOperationsResponse> onSuccess, final OnFailureCallback<ErrorResponse> onFailure) {
        // The anonymous listeners capture onSuccess and onFailure, which is why those parameters
        // are declared final.
        securitiesOperations(request, new IDKGatewayResponse.Listener<BSMSecuritiesOperationsResponse>() {
            @Override
            public void onResponse(BSMSecuritiesOperationsResponse response) {
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse response) {
                // Error responses are passed on unchanged; no retry or mapping happens at this
                // level.
                onFailure.error(response);
            }
        });
    }

    @Override
    public void getPdfLiquidation(BSMSecuritiesPdfLiquidationRequest request, final OnSuccessCallback<BSMSecuritiesPdfLiquidationResponse> onSuccess, final OnFailureCallback<ErrorResponse> onFailure) {
        // Same adapter pattern as getOperations, for the PDF liquidation response type.
        securitiesPdfLiquidation(request, new IDKGatewayResponse.Listener<BSMSecuritiesPdfLiquidationResponse>() {
            @Override
            public void onResponse(BSMSecuritiesPdfLiquidationResponse response) {
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse response) {
                onFailure.error(response);
            }
        });
    }
}
