/*
 * Forwards securities order requests from the business layer to a data provider given at
 * construction, adding no logic of its own. The success and failure callbacks pass through
 * unchanged, so whatever the provider reports reaches the caller directly.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.orders;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

/**
 * Securities orders business logic implementation.
 */
public class BSMSecuritiesOrdersBusinessLogicImpl implements BSMSecuritiesOrdersBusinessLogic {

    /**
     * Set once by the constructor and dereferenced on every getOrders call, so a provider passed
     * as null makes each call throw NullPointerException.
     */
    private BSMSecuritiesOrdersDataProvider dataProvider;

    /**
     * Set the DataProvider.
     *
     * @param dataProvider DataProvider reference.
     */
    public BSMSecuritiesOrdersBusinessLogicImpl(BSMSecuritiesOrdersDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getOrders(BSMSecuritiesOrdersRequest inputModel, final OnSuccessCallback<BSMSecuritiesOrdersResponse> onSuccess, final OnFailureCallback<ErrorResponse> onFailure) {
        // Returns as soon as the provider returns; when the callbacks fire depends on the
        // provider.
        this.dataProvider.getOrders(inputModel, onSuccess, onFailure);
    }
}
