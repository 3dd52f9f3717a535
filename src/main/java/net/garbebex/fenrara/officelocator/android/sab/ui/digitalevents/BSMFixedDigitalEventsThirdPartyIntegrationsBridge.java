/*
 * Handles the same script calls for a fixed-position banner web view, and adds a showBanner step
 * and URL tracking. showBanner flags the view as shown and passes it the parsed position and
 * animation settings. open posts the operation to ActionManager, records the event and tracks the
 * href. dismiss records the event at once, then tracks the href on the UI thread. Every call casts
 * the inherited web view to BSMFixedBridgedWebView, so the view attached to the superclass must be
 * of that type.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.digitalevents.BSMFixedBridgedWebView;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.ActionManager;
import net.garbebex.fenrara.officelocator.android.sab.utils.analytics.StatisticsTrackingManager;

public class BSMFixedDigitalEventsThirdPartyIntegrationsBridge extends BSMDigitalEventsThirdPartyIntegrationsBridge {

    /**
     * A separate reference to the context; it must be a FragmentActivity, because open casts it to
     * one and dismiss casts it to Activity.
     */
    private Context mContext;

    public BSMFixedDigitalEventsThirdPartyIntegrationsBridge(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void showBanner(String json) {
        DigitalEventsShowBannerModel model = parseParams(json, DigitalEventsShowBannerModel.class);
        ((BSMFixedBridgedWebView) getBsmBridgedWebView()).setShowBannerCalled(true);
        ((BSMFixedBridgedWebView) getBsmBridgedWebView()).setPositionAndAnimationParams(model);
    }

    @Override
    public void open(String json) {
        final DigitalEventsOpenModel model = parseParams(json, DigitalEventsOpenModel.class);

        ((BSMFixedBridgedWebView) getBsmBridgedWebView()).post(new Runnable() {
            @Override
            public void run() {
                if (model.getOperation() != null) {
                    ActionManager.parseDigitalEventsAction((FragmentActivity) mContext, model.getOperation());
                }
            }
        });
        //Track
        eventTracking(model.getTealium_track(), StatisticsTrackingManager.EventTypes.EVENT_TYPE_ACTIVITY, model.getFcid());
        ((BSMFixedBridgedWebView) getBsmBridgedWebView()).trackURL(model.getHref());
    }

    @Override
    public void dismiss(String json) {
        // The whole call is skipped when no web view is attached, so nothing is tracked in that
        // case.
        if (getBsmBridgedWebView() != null) {
            final DigitalEventsDismissModel model = parseParams(json, DigitalEventsDismissModel.class);
            //Track
            eventTracking(model.getTealiumTrack(), StatisticsTrackingManager.EventTypes.EVENT_TYPE_ACTIVITY, model.getFcid());
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BSMFixedBridgedWebView) getBsmBridgedWebView()).trackURL(model.getHref());
                }
            });

        }
    }

}
