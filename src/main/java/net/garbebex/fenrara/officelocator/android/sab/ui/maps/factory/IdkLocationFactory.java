/*
 * Chooses the country-aware location manager by the same test: when MarketUtils.serviceAvailable
 * returns 1 the Huawei-backed manager is built, otherwise the Google-backed one.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory;

import android.app.Activity;
import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.google.GoogleIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.huawei.HuaweiIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.utils.MarketUtils;

public abstract class IdkLocationFactory {

    /**
     * Both branches cast the context to Activity, so passing an application or service context
     * throws ClassCastException before any manager is created.
     */
    public static BaseIdkLocationManager createLocationFactory(Context context){
        int serviceAvailable = MarketUtils.serviceAvailable(context);
        if (serviceAvailable == 1){
            return new HuaweiIdkLocationManager((Activity) context);
        } else {
            return new GoogleIdkLocationManager((Activity) context);
        }
    }

}
