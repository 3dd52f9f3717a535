package net.garbebex.fenrara.officelocator.android.sab.ui.maps;

/**
 * A point of the map in degrees, over the LatLng of the map service in use (Google or Huawei).
 */
public abstract class BaseLatLng {

    /** The map service's own LatLng. */
    public abstract Object getLatLng();

    public abstract double getLatitude();

    public abstract double getLongitude();
}
