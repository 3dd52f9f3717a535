/*
 * Fetches securities orders through the inherited securitiesOrders gateway call and adapts the
 * gateway's listener pair to the app's OnSuccessCallback and OnFailureCallback pair. The
 * constructor only hands its arguments to BaseDataProvider.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.orders;

import android.content.Context;

import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

/**
 * Securities orders data provider implementation.
 */
public class BSMSecuritiesOrdersDataProviderImpl extends BaseDataProvider implements BSMSecuritiesOrdersDataProvider {

    /**
     * Set the Context.
     *
     * @param filesDir Value passed to the base data provider.
     * @param context  Context to use.
     */
    public BSMSecuritiesOrdersDataProviderImpl(String filesDir, Context context) {
        super(filesDir, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getOrders(BSMSecuritiesOrdersRequest inputModel, final OnSuccessCallback<BSMSecuritiesOrdersResponse> onSuccess, final OnFailureCallback<ErrorResponse> onFailure) {
        // The callbacks are declared final so the anonymous listeners can capture them; each
        // listener forwards exactly one value to its matching callback.
        this.securitiesOrders(inputModel, new IDKGatewayResponse.Listener<BSMSecuritiesOrdersResponse>() {
            @Override
            public void onResponse(BSMSecuritiesOrdersResponse securitiesOrdersResponse) {
                // Passes the response on as received, with no null check or transformation.
                onSuccess.onSuccess(securitiesOrdersResponse);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                // Gateway errors reach the caller through the failure callback's error method,
                // unchanged.
                onFailure.error(error);
            }
        });
    }
}
