package net.garbebex.fenrara.officelocator.android.sab.securities.position;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.nornedor.api.client.gateway.IDKVolleyGateway;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesPositionResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenRequest;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

/**
 * Securities position business logic implementation.
 */
public class BSMSecuritiesPositionBusinessLogicImpl implements BSMSecuritiesPositionBusinessLogic {

    private BSMSecuritiesPositionDataProvider dataProvider;

    /**
     * Set the DataProvider.
     *
     * @param dataProvider DataProvider reference.
     */
    public BSMSecuritiesPositionBusinessLogicImpl(BSMSecuritiesPositionDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * {@inheritDoc}
     * The website is online when it answers a request for it; the answer is true or false, never an error.
     */
    @Override
    public void checkEquityWebsiteIsOnline(String equityWebsite, String securitiesToken, final OnSuccessCallback<Boolean> onSuccess) {
        IDKVolleyGateway.add(new StringRequest(Request.Method.GET, equityWebsite,
                response -> onSuccess.onSuccess(true), error -> onSuccess.onSuccess(false)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSecuritiesToken(BSMSecuritiesTokenRequest inputModel, OnSuccessCallback<BSMSecuritiesTokenResponse> onSuccess, OnFailureCallback<ErrorResponse> onFailure) {
        this.dataProvider.getSecuritiesToken(inputModel, onSuccess, onFailure);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSecuritiesPosition(OnSuccessCallback<BSMSecuritiesPositionResponse> onSuccess, OnFailureCallback<ErrorResponse> onFailure) {
        this.dataProvider.getSecuritiesPosition(onSuccess, onFailure);
    }
}
