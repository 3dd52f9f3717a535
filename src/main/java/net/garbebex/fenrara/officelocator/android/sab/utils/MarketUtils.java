package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * Which mobile services the device has for maps and location: Google's first, else Huawei's.
 */
public final class MarketUtils {

    public static final int SERVICE_GOOGLE = 0;
    public static final int SERVICE_HUAWEI = 1;
    public static final int SERVICE_NONE = 2;

    private MarketUtils() {
    }

    /** SERVICE_GOOGLE (0), SERVICE_HUAWEI (1) or SERVICE_NONE. */
    public static int serviceAvailable(Context context) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return SERVICE_GOOGLE;
        }
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
                == com.huawei.hms.api.ConnectionResult.SUCCESS) {
            return SERVICE_HUAWEI;
        }
        return SERVICE_NONE;
    }
}
