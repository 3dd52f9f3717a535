package net.garbebex.fenrara.officelocator.android.sab.securities.position;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesPositionResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenRequest;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

/**
 * Securities position business logic interface.
 */
public interface BSMSecuritiesPositionBusinessLogic {

    /**
     * Check if the equity website is online.
     *
     * @param equityWebsite   Website to check.
     * @param securitiesToken Securities token.
     * @param onSuccess       Callback with the response.
     */
    void checkEquityWebsiteIsOnline(String equityWebsite, String securitiesToken, OnSuccessCallback<Boolean> onSuccess);

    /**
     * Get the securities token.
     *
     * @param inputModel Input data for the call.
     * @param onSuccess  Callback with the response.
     * @param onFailure  Callback with the error.
     */
    void getSecuritiesToken(BSMSecuritiesTokenRequest inputModel, OnSuccessCallback<BSMSecuritiesTokenResponse> onSuccess, OnFailureCallback<ErrorResponse> onFailure);

    /**
     * Get securities position.
     *
     * @param onSuccess Callback with the response.
     * @param onFailure Callback with the error.
     */
    void getSecuritiesPosition(OnSuccessCallback<BSMSecuritiesPositionResponse> onSuccess, OnFailureCallback<ErrorResponse> onFailure);
}
