package com.talratia.taz;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.talratia.taz.text.Strings;
import com.talratia.taz.util.ReceiverFinder;
import com.talratia.taz.util.ReceiverInfo;

import java.util.ArrayList;
import java.util.List;

public final class PackageHelper extends StatusBase {
	/**
	 * Returns null, not an empty array, when no receiver handles the boot-completed action.
	 */
	private static ReceiverInfo [] findBootReceivers(Context ctx) {
		ReceiverInfo[] result = null;
		String action = Strings.intent_boot_completed.get();
		ArrayList<ReceiverInfo> found =	ReceiverFinder.findReceivers(ctx, action);
		int resultSize = found.size();
		if (resultSize > 0)	{
			result	= new ReceiverInfo[resultSize];
			found.toArray(result);
		}
		return result;
	}

	/**
	 * Always false from API 26 on. Below that, a missing setting reads as 0 and so counts as
	 * disabled.
	 */
	private static boolean isUnknownSourcesEnabled(Context ctx) {
		return Build.VERSION.SDK_INT < 26 &&
				Settings.Secure.getInt(ctx.getContentResolver(), Strings.settings_install_non_market_apps.get(), 0) > 0;
	}

	/**
	 * Returns names only, in the order the package manager lists them.
	 */
	private static String [] getInstalledPackageNames(Context  ctx) {
		PackageManager pm = ctx.getPackageManager();
		List<PackageInfo> pkgs = pm.getInstalledPackages(0);
		ArrayList<String> result = new ArrayList<>(pkgs.size());
		for (PackageInfo pkg: pkgs) {
			result.add(pkg.packageName);
		}
		return result.toArray(new String[result.size()]);
	}
}
