package net.garbebex.fenrara.officelocator.android.sab.ui.maps;

import android.app.Activity;
import android.content.Context;

/**
 * Finds the device's location and, from it, the country it is in, over the location service in use
 * (Google or Huawei).
 */
public interface BaseIdkLocationManager {

    /** Told of each new location. */
    interface LocationReady {
        void onNewLocationResolved(BaseLatLng location);
    }

    /** Told of the country code of the location. */
    interface CountryReady {
        void onCountryResolved(String countryCode);
    }

    void init(Activity activity);

    void stopLocationUpdates();

    /** Keeps the listener of new locations and returns the last location known, or null. */
    BaseLatLng requestLocation(LocationReady locationReady);

    void resolveCurrentCountry(CountryReady countryReady, Context appContext);

    void requestLocationUpdates();

    void requestLocationUpdatesRun();

    void createLocationRequest();

    void requestResolveCountry();

    boolean isConnected();
}
