/*
 * Implements the buy/sell data provider by adapting each operation to the matching gateway call
 * inherited from BaseDataProvider. Every method builds two anonymous listeners: an
 * IDKGatewayResponse.Listener whose onResponse passes the typed response unchanged to onSuccess,
 * and an ErrorListener whose onErrorResponse passes the ErrorResponse to onFailure.error. Nothing
 * is stored on the instance, so the only shared state is whatever the base class keeps from the
 * URL and Context given at construction. The callbacks are touched only when the gateway answers,
 * so a null callback fails at that point, not when the method is called.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.buysell;

import android.content.Context;

import com.nornedor.api.client.gateway.IDKGatewayResponse;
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

import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

public class BSMSecuritiesBuySellDataProviderImpl extends BaseDataProvider implements BSMSecuritiesBuySellDataProvider {

    /**
     * The URL and Context go straight to BaseDataProvider, whose inherited methods make the
     * gateway calls used below.
     */
    public BSMSecuritiesBuySellDataProviderImpl(String url, Context context) {
        super(url, context);
    }

    @Override
    public void getSecuritiesUserAccounts(final OnSuccessCallback<BSMSecuritiesUserAccountsResponse> onSuccess,
                                          final OnFailureCallback<ErrorResponse> onFailure) {

        // The callback parameters are final because the anonymous listeners capture them, and the
        // listeners read them only when a response or error arrives.
        securitiesUserAccounts(new IDKGatewayResponse.Listener<BSMSecuritiesUserAccountsResponse>() {
            @Override
            public void onResponse(BSMSecuritiesUserAccountsResponse response) {
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                onFailure.error(error);
            }
        });

    }

    @Override
    public void getSecurityInfo(BSMSecurityInfoRequest request,
                                final OnSuccessCallback<BSMSecurityInfoResponse> onSuccess,
                                final OnFailureCallback<ErrorResponse> onFailure) {

        // The request is passed through untouched, and this class adds no checks, so a null or
        // incomplete request reaches the gateway call as it is.
        securitiesInfo(request, new IDKGatewayResponse.Listener<BSMSecurityInfoResponse>() {
            @Override
            public void onResponse(BSMSecurityInfoResponse response) {
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                onFailure.error(error);
            }
        });

    }

    @Override
    public void getSecurityCommissions(final BSMSecurityCommissionsRequest request,
                                       final OnSuccessCallback<BSMSecurityCommissionsResponse> onSuccess,
                                       final OnFailureCallback<ErrorResponse> onFailure) {

        // The request is declared final even though neither listener uses it; only the outer call
        // reads it.
        securitiesCommissions(request, new IDKGatewayResponse.Listener<BSMSecurityCommissionsResponse>() {
            @Override
            public void onResponse(BSMSecurityCommissionsResponse response) {
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                onFailure.error(error);
            }
        });

    }

    @Override
    public void securitiesBuy(BSMSecuritiesBuySellRequest request,
                              final OnSuccessCallback<BSMSecuritiesBuySellResponse> onSuccess,
                              final OnFailureCallback<ErrorResponse> onFailure) {

        // This is not a recursive call. The arguments are gateway listeners, not OnSuccessCallback
        // or OnFailureCallback, so overload resolution picks the inherited securitiesBuy. If these
        // argument types were changed to match this method's signature, the method would call
        // itself.
        securitiesBuy(request, new IDKGatewayResponse.Listener<BSMSecuritiesBuySellResponse>() {
            @Override
            public void onResponse(BSMSecuritiesBuySellResponse response) {
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                onFailure.error(error);
            }
        });

    }

    @Override
    public void securitiesSell(BSMSecuritiesBuySellRequest request,
                               final OnSuccessCallback<BSMSecuritiesBuySellResponse> onSuccess,
                               final OnFailureCallback<ErrorResponse> onFailure) {

        // Overload resolution works as in the buy path: this reaches the inherited securitiesSell
        // with the same request type, so buy and sell differ only in the gateway method used.
        securitiesSell(request, new IDKGatewayResponse.Listener<BSMSecuritiesBuySellResponse>() {
            @Override
            public void onResponse(BSMSecuritiesBuySellResponse response) {
                onSuccess.onSuccess(response);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                onFailure.error(error);
            }
        });

    }

    @Override
    public void getWebViewUrl(BSMSecuritiesTokenRequest request,
                              final OnSuccessCallback<BSMSecuritiesTokenResponse> onSuccess,
                              final OnFailureCallback<ErrorResponse> onFailure) {

        // getWebViewUrl maps to the inherited securitiesToken call, and the token response is
        // delivered as it is, with no URL extracted here.
        securitiesToken(request, new IDKGatewayResponse.Listener<BSMSecuritiesTokenResponse>() {
            @Override
            public void onResponse(BSMSecuritiesTokenResponse securitiesTokenResponse) {
                onSuccess.onSuccess(securitiesTokenResponse);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                onFailure.error(error);
            }
        });

    }

}
