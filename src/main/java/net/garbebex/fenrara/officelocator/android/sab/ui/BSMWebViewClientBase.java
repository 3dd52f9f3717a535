package net.garbebex.fenrara.officelocator.android.sab.ui;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * Base of the app's WebView clients: a WebViewClient that keeps the context it works in.
 */
public class BSMWebViewClientBase extends WebViewClient {

    protected final Context mContext;

    public BSMWebViewClientBase(Context context) {
        mContext = context;
    }
}
