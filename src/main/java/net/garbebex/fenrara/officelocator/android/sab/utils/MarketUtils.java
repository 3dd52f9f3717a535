package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The mobile services that the device offers: 0 for Google's, 1 for Huawei's when only those are there.
 */
public final class MarketUtils {

    private MarketUtils() {
    }

    public static int serviceAvailable(Context context) {
        return !isInstalled(context, "com.google.android.gms") && isInstalled(context, "com.huawei.hwid") ? 1 : 0;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
