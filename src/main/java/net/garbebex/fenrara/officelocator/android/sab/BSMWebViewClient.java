/*
 * WebView client for the app that takes its behaviour from the shared base client and overrides
 * only the handling of SSL errors.
 */
package net.garbebex.fenrara.officelocator.android.sab;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import net.garbebex.fenrara.officelocator.android.sab.ui.BSMWebViewClientBase;

public class BSMWebViewClient extends BSMWebViewClientBase {


	/**
	 * Passes the context straight to the base client.
	 */
	public BSMWebViewClient (final Context mContext) {
		super(mContext);
	}


	/**
	 * Metodo para gestion de SSL no valido
	 */
	@Override
	public void onReceivedSslError(WebView mWebView, SslErrorHandler mSslErrorHandler, SslError mSslError) {
	}
}
