package net.garbebex.fenrara.officelocator.android.sab.ui.maps.google;

import com.google.android.gms.maps.model.LatLng;

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;

/**
 * A point of Google Maps.
 */
public class GoogleLatLng extends BaseLatLng {

    private final LatLng mLatLng;

    public GoogleLatLng(double latitude, double longitude) {
        mLatLng = new LatLng(latitude, longitude);
    }

    @Override
    public LatLng getLatLng() {
        return mLatLng;
    }

    @Override
    public double getLatitude() {
        return mLatLng.latitude;
    }

    @Override
    public double getLongitude() {
        return mLatLng.longitude;
    }
}
