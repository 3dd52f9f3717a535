package net.garbebex.fenrara.officelocator.android.sab.securities.orders;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

/**
 * Securities orders data provider interface.
 */
public interface BSMSecuritiesOrdersDataProvider {

    /**
     * Get orders in securities positions.
     *
     * @param inputModel Input data for the call.
     * @param onSuccess  Callback with the response.
     * @param onFailure  Callback with the error.
     */
    void getOrders(BSMSecuritiesOrdersRequest inputModel, OnSuccessCallback<BSMSecuritiesOrdersResponse> onSuccess, OnFailureCallback<ErrorResponse> onFailure);
}
