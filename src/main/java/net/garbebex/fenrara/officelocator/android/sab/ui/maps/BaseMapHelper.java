package net.garbebex.fenrara.officelocator.android.sab.ui.maps;

import android.app.Activity;
import android.content.Context;

/**
 * A map screen's map and location, over the map service in use. The map objects (map, marker,
 * marker options, camera update) are the service's own.
 */
public interface BaseMapHelper {

    void initLocation(Activity activity);

    /** Takes the map once it is ready; false when there is none. */
    boolean initMap(Context context, Object map);

    BaseLatLng requestLocation(BaseIdkLocationManager.LocationReady ready);

    Object addMarker(BaseLatLng position, String title, int icon, String snippet);

    Object addMarker(Object markerOptions);

    void clearMarkers();

    void changeCamera(Object update, int speedMilis);

    /** Releases the camera lock: false when this call released it, true when it was not locked. */
    boolean unlockCamera();

    BaseLatLng getMapCenter();

    void setMapCenter(BaseLatLng mapCenter);

    void customizeMap();

    void stopLocationUpdates();

    void startLocationUpdates();

    Object getMap();
}
