package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.digitalevents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents.BSMDigitalEventsThirdPartyIntegrationsBridge;
import net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents.BSMFixedDigitalEventsThirdPartyIntegrationsBridge;
import net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents.DigitalEventsShowBannerModel;

/**
 * A fixed digital-event banner: a WebView whose page talks to the app through the fixed bridge, registered
 * as its JavaScript interface. The page says where and how the banner shows, and the links it follows are
 * tracked (the last one is kept).
 */
public class BSMFixedBridgedWebView extends WebView {

    private boolean showBannerCalled;
    private DigitalEventsShowBannerModel positionAndAnimation;
    private String trackedUrl;

    public BSMFixedBridgedWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BSMFixedBridgedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        BSMFixedDigitalEventsThirdPartyIntegrationsBridge bridge = new BSMFixedDigitalEventsThirdPartyIntegrationsBridge(context);
        bridge.setBsmBridgedWebView(this);
        addJavascriptInterface(bridge, BSMDigitalEventsThirdPartyIntegrationsBridge.JAVASCRIPT_TAG);
    }

    public void setShowBannerCalled(boolean showBannerCalled) {
        this.showBannerCalled = showBannerCalled;
    }

    public boolean isShowBannerCalled() {
        return showBannerCalled;
    }

    public void setPositionAndAnimationParams(DigitalEventsShowBannerModel model) {
        positionAndAnimation = model;
    }

    public DigitalEventsShowBannerModel getPositionAndAnimationParams() {
        return positionAndAnimation;
    }

    public void trackURL(String url) {
        trackedUrl = url;
    }

    public String getTrackedUrl() {
        return trackedUrl;
    }
}
