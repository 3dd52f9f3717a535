/*
 * Declares callback-based operations for buying and selling securities: security details,
 * commissions, the user's accounts, placing a buy or a sell, and fetching a token. No method
 * returns a value; each takes an onSuccess callback for the typed response and an onFailure
 * callback for an ErrorResponse. BSMSecuritiesBuySellDataProviderImpl implements it by forwarding
 * to the gateway calls of BaseDataProvider.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.buysell;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.BSMSecuritiesBuySellRequest;
import com.nornedor.api.client.model.securities.BSMSecuritiesBuySellResponse;
import com.nornedor.api.client.model.securities.BSMSecuritiesUserAccountsResponse;
import com.nornedor.api.client.model.securities.BSMSecurityCommissionsRequest;
import com.nornedor.api.client.model.securities.BSMSecurityCommissionsResponse;
import com.nornedor.api.client.model.securities.BSMSecurityInfoRequest;
import com.nornedor.api.client.model.securities.BSMSecurityInfoResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenRequest;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

public interface BSMSecuritiesBuySellDataProvider {

    void getSecurityInfo(BSMSecurityInfoRequest request,
                         OnSuccessCallback<BSMSecurityInfoResponse> onSuccess,
                         OnFailureCallback<ErrorResponse> onFailure);

    void getSecurityCommissions(BSMSecurityCommissionsRequest request,
                                OnSuccessCallback<BSMSecurityCommissionsResponse> onSuccess,
                                OnFailureCallback<ErrorResponse> onFailure);

    /**
     * This is the only operation without a request object, so the accounts are fetched with no
     * input from the caller.
     */
    void getSecuritiesUserAccounts(OnSuccessCallback<BSMSecuritiesUserAccountsResponse> onSuccess,
                                   OnFailureCallback<ErrorResponse> onFailure);

    /**
     * Buy and sell share the same request and response types, so the operation is chosen by which
     * method is called, not by the request.
     */
    void securitiesBuy(BSMSecuritiesBuySellRequest request,
                       OnSuccessCallback<BSMSecuritiesBuySellResponse> onSuccess,
                       OnFailureCallback<ErrorResponse> onFailure);

    void securitiesSell(BSMSecuritiesBuySellRequest request,
                        OnSuccessCallback<BSMSecuritiesBuySellResponse> onSuccess,
                        OnFailureCallback<ErrorResponse> onFailure);

    /**
     * Despite its name, it takes a token request and delivers a BSMSecuritiesTokenResponse; the
     * implementation calls securitiesToken.
     */
    void getWebViewUrl(BSMSecuritiesTokenRequest request,
                       OnSuccessCallback<BSMSecuritiesTokenResponse> onSuccess,
                       OnFailureCallback<ErrorResponse> onFailure);

}
