/*
 * Wraps a Google Maps instance behind the shared map-helper interface. The constructor asks the
 * caller fragment to load the map, and once initMap receives it, the fragment becomes the
 * info-window and camera-move listener, the camera jumps to a fixed wide view and the animation
 * callback is built. Marker, camera and styling calls act only when the map is set; otherwise they
 * do nothing or return null. Location calls go to a location manager that initLocation creates
 * once, and mCameraLocked marks camera moves made by this code.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.maps.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseMapHelper;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.IdkLocationFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;

public class GoogleMapHelper implements BaseMapHelper {

    /**
     * Centre and zoom that resetCamera applies when the map first arrives; CITY_ZOOM is public for
     * callers.
     */
    private static final double SPAIN_LATITUDE = 38.06236354;
    private static final double SPAIN_LONGITUDE = -6.3966339826;
    private static final int SPAIN_ZOOM = 5;
    public static final int CITY_ZOOM = 13;

    /**
     * Null until initMap receives the map, so each map call checks it first.
     */
    private GoogleMap mMap;
    private BaseMapFragment mCallerFragment;
    private BaseLatLng mMapCenter;
    private BaseIdkLocationManager mIDKLocationManager;

    private boolean mCameraLocked;
    private GoogleMap.CancelableCallback mCancelableCallback;

    public GoogleMapHelper(BaseFragment fragment) {
        // Throws ClassCastException unless the fragment is a BaseMapFragment, which
        // setMapListeners also uses as the info-window and camera-move listener.
        mCallerFragment = (BaseMapFragment) fragment;
        // Loading starts here; the map reaches this helper only when initMap is later called with
        // it.
        mCallerFragment.getMapAsync();
    }

    @Override
    public void initLocation(Activity activity) {
        if (activity != null) {
            // Created only once, so later calls keep the first manager.
            if (mIDKLocationManager == null) {
                mIDKLocationManager = IdkLocationFactory.createLocationFactory(activity);
            }
        }
    }

    @Override
    public boolean initMap(Context context, Object map) {
        mMap = (GoogleMap) map;
        if (mMap != null) {
            setMapListeners();
            // Runs before lockCameraOnFinish, which works because a speed of 0 makes changeCamera
            // use moveCamera, with no callback.
            resetCamera(context);
            lockCameraOnFinish();
        } else {
            // False tells the caller that no map was supplied, so nothing was set up.
            return false;
        }
        return true;
    }

    private void resetCamera(Context context) {
        BaseLatLng spainLatLng = LatLngFactory.createLatLng(context, SPAIN_LATITUDE, SPAIN_LONGITUDE);
        // The cast needs the factory's BaseLatLng to wrap a Google LatLng, or a ClassCastException
        // is thrown.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom((LatLng) spainLatLng.getLatLng(), SPAIN_ZOOM);
        changeCamera(cameraUpdate, 0);
    }

    @Override
    public BaseLatLng requestLocation(BaseIdkLocationManager.LocationReady ready) {
        // Needs initLocation to have run with a non-null activity; otherwise the manager is null
        // and this throws NullPointerException.
        return mIDKLocationManager.requestLocation(ready);
    }

    @Override
    public Marker addMarker(BaseLatLng position, String title, int icon, String snippet) {
        Marker marker = null;
        if (mMap != null) {
            marker = mMap.addMarker(new MarkerOptions()
                    .position((LatLng) position.getLatLng())
                    .title(title)
                    .icon(BitmapDescriptorFactory.fromResource(icon))
                    .snippet(snippet));
        }
        return marker;
    }

    @Override
    public Marker addMarker(Object markerOptions) {
        Marker marker = null;
        if (mMap != null) {
            // The argument must be a Google MarkerOptions, or the cast throws.
            marker = mMap.addMarker((MarkerOptions)markerOptions);
        }
        return marker;

    }

    @Override
    public void clearMarkers() {
        if (mMap != null) {
            // Removes every marker and any other overlay drawn on the map.
            mMap.clear();
        }
    }

    @Override
    public void changeCamera(Object update, int speedMilis) {
        // The flag is set even when no map exists yet.
        mCameraLocked = true;
        if (mMap != null) {
            CameraUpdate cameraUpdate = (CameraUpdate) update;
            // A positive speed animates over that many milliseconds and relocks through the
            // callback; zero or a negative value jumps at once.
            if (speedMilis > 0) {
                mMap.animateCamera((CameraUpdate)cameraUpdate, Math.max(speedMilis,1),mCancelableCallback);

            } else {
                mMap.moveCamera(cameraUpdate);
            }
        }
    }

    @Override
    public boolean unlockCamera() {
        // Example: after changeCamera, the first call clears the flag and returns false, and the
        // next returns true until another change or an animation end relocks it.
        if(mCameraLocked) {
            mCameraLocked = false;
            return mCameraLocked;
        } else {
            return true;
        }
    }

    private void lockCameraOnFinish() {
        // Finish and cancel both relock, so an animation that ends either way still counts as a
        // code-driven move.
        mCancelableCallback = new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish()
            {
                mCameraLocked = true;
            }

            @Override
            public void onCancel()
            {
                mCameraLocked = true;
            }
        };
    }

    @Override
    public BaseLatLng getMapCenter() {
        return mMapCenter;
    }

    @Override
    public void setMapCenter(BaseLatLng mapCenter) {
        mMapCenter = mapCenter;
    }

    @Override
    public void customizeMap() {
        if (mMap != null) {
            // The Maps SDK throws SecurityException here without location permission; the location
            // layer is shown but its button is hidden.
            mMap.setMyLocationEnabled(true);
            UiSettings mapUIsettings = mMap.getUiSettings();
            mapUIsettings.setCompassEnabled(true);
            mapUIsettings.setMyLocationButtonEnabled(false);
            mapUIsettings.setMapToolbarEnabled(false);
        }
    }

    private void setMapListeners() {
        if (mMap != null) {
            mMap.setOnInfoWindowClickListener(mCallerFragment);
            mMap.setOnCameraMoveListener(mCallerFragment);
        }
    }

    /**
     * Removes the location updates.
     */
    @Override
    public void stopLocationUpdates() {
        if (mIDKLocationManager != null)
            mIDKLocationManager.stopLocationUpdates();
    }

    @Override
    public void startLocationUpdates() {
        if (mIDKLocationManager != null)
            mIDKLocationManager.requestLocationUpdates();
    }

    @Override
    public GoogleMap getMap() {
        return mMap;
    }

}
