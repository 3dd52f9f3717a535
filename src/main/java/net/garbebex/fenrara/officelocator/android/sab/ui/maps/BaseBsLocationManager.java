package net.garbebex.fenrara.officelocator.android.sab.ui.maps;

import android.content.Context;
import android.location.Address;

/**
 * Finds the device's location and, from it, its address, over the location service in use (Google
 * or Huawei). The listeners are handed in as objects: a LocationReady and an AddressReady.
 */
public interface BaseBsLocationManager {

    /** Told of each new location. */
    interface LocationReady extends BaseIdkLocationManager.LocationReady {
    }

    /** Told of the address of the location (null when none is found). */
    interface AddressReady {
        void onAddressResolved(Address address);
    }

    void init(Context context);

    void stopLocationUpdates();

    /** Keeps the listener of new locations (a LocationReady) and returns the last location known, or null. */
    BaseLatLng requestLocation(Object locationReady);

    /** Keeps the listener of the address (an AddressReady) and the context of the geocoder. */
    void resolveCurrentAddress(Object addressReady, Context appContext);

    void requestLocationUpdates();

    void createLocationRequest();

    void requestResolveAddress();

    boolean isConnected();
}
