/*
 * Wraps a latitude/longitude pair in the BaseLatLng type that matches the available map service,
 * so callers never build a vendor-specific class themselves.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.google.GoogleLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.huawei.HuaweiLatLng;
import net.garbebex.fenrara.officelocator.android.sab.utils.MarketUtils;

public abstract class LatLngFactory {

    public static BaseLatLng createLatLng(Context context, double latitude, double longitude){
        int serviceAvailable = MarketUtils.serviceAvailable(context);
        // The service check runs again on every call, so creating many points repeats it each
        // time; only a result of 1 selects the Huawei type.
        if (serviceAvailable == 1){
            return new HuaweiLatLng(latitude, longitude);
        } else {
            return new GoogleLatLng(latitude, longitude);
        }
    }

}
