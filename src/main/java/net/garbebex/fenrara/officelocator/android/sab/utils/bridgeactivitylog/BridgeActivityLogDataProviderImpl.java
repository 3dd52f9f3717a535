/*
 * Sends a bridge activity log request through logBridgeActivity, inherited from the
 * BaseDataProvider hierarchy, and adapts the gateway's listener pair to the presenter-layer
 * callbacks. A gateway response goes to onSuccess and a gateway error goes to error, each passed
 * on without change.
 */
package net.garbebex.fenrara.officelocator.android.sab.utils.bridgeactivitylog;

import android.content.Context;

import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogRequest;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.dataProvider.BaseDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

public class BridgeActivityLogDataProviderImpl extends BaseDataProvider implements BridgeActivityLogDataProvider {
    /**
     * Both arguments go unchanged to BaseDataProvider, which decides how they are used.
     */
    public BridgeActivityLogDataProviderImpl(String baseUrl, Context context) {
        super(baseUrl, context);
    }

    @Override
    public void logActivity(BridgeActivityLogRequest logRequest,
                            final OnSuccessCallback<BridgeActivityLogResponse> onSuccessCallback,
                            final OnFailureCallback<ErrorResponse> onFailureCallback) {

        // The callbacks are final so the anonymous listeners can capture them; because each
        // listener only forwards its argument, a null callback fails only when the gateway
        // answers.
        logBridgeActivity(logRequest, new IDKGatewayResponse.Listener<BridgeActivityLogResponse>() {
            @Override
            public void onResponse(BridgeActivityLogResponse logResponse) {
                onSuccessCallback.onSuccess(logResponse);
            }
        }, new IDKGatewayResponse.ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                onFailureCallback.error(error);
            }
        });
    }
}
