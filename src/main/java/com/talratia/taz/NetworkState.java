package com.talratia.taz;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talratia.taz.text.Strings;

public final class NetworkState extends StatusBase {

	/**
	 * Checks the mobile network type only. A missing connectivity service or missing mobile
	 * network info yields false.
	 */
	@SuppressWarnings("unused")
	private static boolean isConnected(Context ctx) {    	
		ConnectivityManager connectivityManager = (ConnectivityManager)ctx.getSystemService(Strings.context_connectivity_service.get());
		if(connectivityManager == null) {
			return false;
		}
		
		NetworkInfo wifiNetwork =	connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (wifiNetwork == null) {
			return false;
		}

		return wifiNetwork.isConnected();
	}

	/**
	 * Same lookup as isConnected. Returns false when either the service or the mobile network info
	 * is absent.
	 */
	@SuppressWarnings("unused")
	private static boolean isRoaming(Context ctx) {
		ConnectivityManager connectivityManager = (ConnectivityManager)ctx.getSystemService(Strings.context_connectivity_service.get());
		if(connectivityManager == null) {
			return false;
		}
		
		NetworkInfo wifiNetwork =	connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (wifiNetwork == null) {
			return false;
		}

		return wifiNetwork.isRoaming();
	}
}
