package net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import net.garbebex.fenrara.officelocator.android.sab.utils.analytics.StatisticsTrackingManager;

/**
 * The bridge between a digital-event banner (a web page in a WebView) and the app: the page's JavaScript
 * calls open, dismiss and showBanner on the object registered under JAVASCRIPT_TAG, with its parameters as
 * JSON. The bridge does nothing with a call that its subclass doesn't take.
 */
public class BSMDigitalEventsThirdPartyIntegrationsBridge {

    public static final String JAVASCRIPT_TAG = "BSMBridge";

    protected Context mContext;
    private WebView mBsmBridgedWebView;

    public BSMDigitalEventsThirdPartyIntegrationsBridge(Context context) {
        mContext = context;
    }

    public void setBsmBridgedWebView(WebView webView) {
        mBsmBridgedWebView = webView;
    }

    public WebView getBsmBridgedWebView() {
        return mBsmBridgedWebView;
    }

    protected <T> T parseParams(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    protected void eventTracking(String tealiumTrack, StatisticsTrackingManager.EventTypes type, String fcid) {
        StatisticsTrackingManager.trackEvent(tealiumTrack, type, fcid);
    }

    @JavascriptInterface
    public void open(String json) {
    }

    @JavascriptInterface
    public void dismiss(String json) {
    }

    @JavascriptInterface
    public void showBanner(String json) {
    }
}
