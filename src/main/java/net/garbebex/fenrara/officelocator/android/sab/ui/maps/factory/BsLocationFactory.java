/*
 * Picks the location-manager implementation from MarketUtils.serviceAvailable. A result of exactly
 * 1 builds the Huawei-backed manager, and any other value falls back to the Google-backed one.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseBsLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.google.GoogleBsLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.huawei.HuaweiBsLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.utils.MarketUtils;

public abstract class BsLocationFactory {

    /**
     * The context is passed on unchanged, and the Google manager casts it to Activity during init,
     * so callers on that path must pass an Activity.
     */
    public static BaseBsLocationManager createLocationFactory(Context context){
        int serviceAvailable = MarketUtils.serviceAvailable(context);
        if (serviceAvailable == 1){
            return new HuaweiBsLocationManager(context);
        } else {
            return new GoogleBsLocationManager(context);
        }
    }

}
