/*
 * Receives calls from page script inside a Cordova-bridged web view and turns them into app
 * actions. open parses the JSON into an open model, posts its operation to the web view's message
 * queue for ActionManager, and records a tracking event. dismiss hides the component and
 * unregisters the script interface on the UI thread. The web view must be set through the setter
 * before open is called, because open uses it without a null check.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.digitalevents.BSMCordovaBridgeWebView;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.ActionManager;
import net.garbebex.fenrara.officelocator.android.sab.utils.analytics.StatisticsTrackingManager;

public class BSMCordovaThirdPartyIntegrationBridge extends BSMDigitalEventsThirdPartyIntegrationsBridge {

    /**
     * Set by the embedding screen; dismiss does nothing while it is null.
     */
    private BSMCordovaBridgeWebView bsmCordovaBridgeWebView;

    public BSMCordovaThirdPartyIntegrationBridge(Context context) {
        super(context);
    }

    public void setBsmCordovaBridgedWebView(BSMCordovaBridgeWebView bsmCordovaBridgeWebView) {
        this.bsmCordovaBridgeWebView = bsmCordovaBridgeWebView;
    }

    public BSMCordovaBridgeWebView getBsmCordovaBridgedWebView() {
        return bsmCordovaBridgeWebView;
    }

    @Override
    public void open(String json) {

        final DigitalEventsOpenModel model = parseParams(json, DigitalEventsOpenModel.class);

        // Posting defers the action to the view's thread, so the tracking below is sent without
        // waiting for it; the inherited context must be a FragmentActivity.
        getBsmCordovaBridgedWebView().post(new Runnable() {
            @Override
            public void run() {
                if (model.getOperation() != null) {
                    ActionManager.parseDigitalEventsAction((FragmentActivity) mContext, model.getOperation());
                }
            }
        });

        //Track
        eventTracking(model.getTealium_track(), StatisticsTrackingManager.EventTypes.EVENT_TYPE_ACTIVITY, model.getFcid());
    }

    @Override
    public void dismiss(String json) {
        if (getBsmCordovaBridgedWebView() != null) {
            final DigitalEventsDismissModel model = parseParams(json, DigitalEventsDismissModel.class);

            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getBsmCordovaBridgedWebView().hideComponentDismiss(true);
                    getBsmCordovaBridgedWebView().removeJavascriptInterface(JAVASCRIPT_TAG);
                }
            });
        }
    }
}
