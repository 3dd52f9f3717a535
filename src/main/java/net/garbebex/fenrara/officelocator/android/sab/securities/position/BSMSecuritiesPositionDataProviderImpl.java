/*
 * Fetches securities data through two inherited BaseDataProvider gateway calls. securitiesToken
 * takes a token request, and securitiesPosition takes no request. Each method wraps the caller's
 * success and failure callbacks in gateway listeners, and each listener forwards its single result
 * unchanged.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.position;

import android.content.Context;

import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesPositionResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenRequest;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

/**
 * Securities position data provider implementation.
 */
public class BSMSecuritiesPositionDataProviderImpl extends BaseDataProvider implements BSMSecuritiesPositionDataProvider {

    /**
     * Set the Context.
     *
     * @param filesDir Value passed to the base data provider.
     * @param context  Context to use.
     */
    public BSMSecuritiesPositionDataProviderImpl(String filesDir, Context context) {
        super(filesDir, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSecuritiesToken(BSMSecuritiesTokenRequest inputModel, final OnSuccessCallback<BSMSecuritiesTokenResponse> onSuccess, final OnFailureCallback<ErrorResponse> onFailure) {
        // Declared final so the anonymous listeners below can capture the callbacks.
        this.securitiesToken(inputModel, new IDKGatewayResponse.Listener<BSMSecuritiesTokenResponse>() {
            @Override
            public void onResponse(BSMSecuritiesTokenResponse response) {
                // The token response is passed on as received, with no null check.
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                // Errors go to the failure callback's error method without change.
                onFailure.error(error);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSecuritiesPosition(final OnSuccessCallback<BSMSecuritiesPositionResponse> onSuccess, OnFailureCallback<ErrorResponse> onFailure) {
        // No request object is passed; securitiesPosition receives only the two listeners.
        this.securitiesPosition(new IDKGatewayResponse.Listener<BSMSecuritiesPositionResponse>() {
            @Override
            public void onResponse(BSMSecuritiesPositionResponse response) {
                // The position response reaches the caller unchanged.
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                // Errors reach the caller unchanged through onFailure.
                onFailure.error(error);
            }
        });
    }
}
