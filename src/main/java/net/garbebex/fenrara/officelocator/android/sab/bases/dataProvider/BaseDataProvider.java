package net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.nornedor.api.client.forms.push.PushDeviceListForm;
import com.nornedor.api.client.forms.push.PushMessageActionForm;
import com.nornedor.api.client.forms.push.PushMessageForm;
import com.nornedor.api.client.forms.push.PushMessageListForm;
import com.nornedor.api.client.forms.tpc.OtpForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.gateway.IDKVolleyGateway;
import com.nornedor.api.client.model.alerts.AlertContractListModel;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogRequest;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogResponse;
import com.nornedor.api.client.model.key.OtpQueryKeyModel;
import com.nornedor.api.client.model.push.PushDeviceListModel;
import com.nornedor.api.client.model.push.PushMessageListModel;
import com.nornedor.api.client.model.push.PushMessageModel;
import com.nornedor.api.client.model.securities.BSMSecuritiesBuySellRequest;
import com.nornedor.api.client.model.securities.BSMSecuritiesBuySellResponse;
import com.nornedor.api.client.model.securities.BSMSecuritiesUserAccountsResponse;
import com.nornedor.api.client.model.securities.BSMSecurityCommissionsRequest;
import com.nornedor.api.client.model.securities.BSMSecurityCommissionsResponse;
import com.nornedor.api.client.model.securities.BSMSecurityInfoRequest;
import com.nornedor.api.client.model.securities.BSMSecurityInfoResponse;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsRequest;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesPositionResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenRequest;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenResponse;

/**
 * Base of the data providers: the context, the Gson of the API, the request queue and the API
 * calls, each sent to the base URL followed by the call's name.
 */
public abstract class BaseDataProvider {

    protected static final Gson IDK_GSON = new Gson();

    protected final String mUrl;
    protected final Context mContext;

    public BaseDataProvider(String url, Context context) {
        mUrl = url;
        mContext = context;
    }

    /**
     * Queues a request on the queue that runs one request at a time.
     */
    protected void addToNonConcurrentRequestQueue(Request<?> request) {
        IDKVolleyGateway.add(request);
    }

    protected void securitiesOperations(BSMSecuritiesOperationsRequest request,
                                        IDKGatewayResponse.Listener<BSMSecuritiesOperationsResponse> listener,
                                        IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesOperations", request, BSMSecuritiesOperationsResponse.class, listener, errorListener);
    }

    protected void securitiesPdfLiquidation(BSMSecuritiesPdfLiquidationRequest request,
                                            IDKGatewayResponse.Listener<BSMSecuritiesPdfLiquidationResponse> listener,
                                            IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesPdfLiquidation", request, BSMSecuritiesPdfLiquidationResponse.class, listener, errorListener);
    }

    protected void securitiesOrders(BSMSecuritiesOrdersRequest request,
                                    IDKGatewayResponse.Listener<BSMSecuritiesOrdersResponse> listener,
                                    IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesOrders", request, BSMSecuritiesOrdersResponse.class, listener, errorListener);
    }

    protected void securitiesToken(BSMSecuritiesTokenRequest request,
                                   IDKGatewayResponse.Listener<BSMSecuritiesTokenResponse> listener,
                                   IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesToken", request, BSMSecuritiesTokenResponse.class, listener, errorListener);
    }

    protected void securitiesPosition(IDKGatewayResponse.Listener<BSMSecuritiesPositionResponse> listener,
                                      IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesPosition", null, BSMSecuritiesPositionResponse.class, listener, errorListener);
    }

    protected void securitiesUserAccounts(IDKGatewayResponse.Listener<BSMSecuritiesUserAccountsResponse> listener,
                                          IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesUserAccounts", null, BSMSecuritiesUserAccountsResponse.class, listener, errorListener);
    }

    protected void securitiesInfo(BSMSecurityInfoRequest request,
                                  IDKGatewayResponse.Listener<BSMSecurityInfoResponse> listener,
                                  IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesInfo", request, BSMSecurityInfoResponse.class, listener, errorListener);
    }

    protected void securitiesCommissions(BSMSecurityCommissionsRequest request,
                                         IDKGatewayResponse.Listener<BSMSecurityCommissionsResponse> listener,
                                         IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesCommissions", request, BSMSecurityCommissionsResponse.class, listener, errorListener);
    }

    protected void securitiesBuy(BSMSecuritiesBuySellRequest request,
                                 IDKGatewayResponse.Listener<BSMSecuritiesBuySellResponse> listener,
                                 IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesBuy", request, BSMSecuritiesBuySellResponse.class, listener, errorListener);
    }

    protected void securitiesSell(BSMSecuritiesBuySellRequest request,
                                  IDKGatewayResponse.Listener<BSMSecuritiesBuySellResponse> listener,
                                  IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("securitiesSell", request, BSMSecuritiesBuySellResponse.class, listener, errorListener);
    }

    protected void logBridgeActivity(BridgeActivityLogRequest request,
                                     IDKGatewayResponse.Listener<BridgeActivityLogResponse> listener,
                                     IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("logBridgeActivity", request, BridgeActivityLogResponse.class, listener, errorListener);
    }

    protected void otpTpcGeneration(OtpForm form,
                                    IDKGatewayResponse.Listener<OtpQueryKeyModel> listener,
                                    IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("otpTpcGeneration", form, OtpQueryKeyModel.class, listener, errorListener);
    }

    protected void messageList(PushMessageListForm form,
                               IDKGatewayResponse.Listener<PushMessageListModel> listener,
                               IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("messageList", form, PushMessageListModel.class, listener, errorListener);
    }

    protected void messageMarkAsRead(PushMessageActionForm form,
                                     IDKGatewayResponse.Listener<Void> listener,
                                     IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("messageMarkAsRead", form, Void.class, listener, errorListener);
    }

    protected void message(PushMessageForm form,
                           IDKGatewayResponse.Listener<PushMessageModel> listener,
                           IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("message", form, PushMessageModel.class, listener, errorListener);
    }

    protected void pushContracts(IDKGatewayResponse.Listener<AlertContractListModel> listener,
                                 IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("pushContracts", null, AlertContractListModel.class, listener, errorListener);
    }

    protected void pushDevices(PushDeviceListForm form,
                               IDKGatewayResponse.Listener<PushDeviceListModel> listener,
                               IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send("pushDevices", form, PushDeviceListModel.class, listener, errorListener);
    }
}
