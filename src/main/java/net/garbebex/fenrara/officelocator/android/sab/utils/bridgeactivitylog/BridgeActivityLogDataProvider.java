/*
 * Declares the data-access side of activity logging, which the business logic implementation
 * delegates to with the same request and callbacks.
 */
package net.garbebex.fenrara.officelocator.android.sab.utils.bridgeactivitylog;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogRequest;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogResponse;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

public interface BridgeActivityLogDataProvider {
    /**
     * Mirrors the business logic signature so the request and both callbacks can be passed
     * straight through.
     */
    void logActivity(BridgeActivityLogRequest logRequest,
                     OnSuccessCallback<BridgeActivityLogResponse> onSuccessCallback,
                     OnFailureCallback<ErrorResponse> onFailureCallback);
}
