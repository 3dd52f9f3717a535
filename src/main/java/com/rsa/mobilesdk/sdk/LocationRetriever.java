package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.concurrent.TimeUnit;

/**
 * Finds the device's location for the device data: the freshest last known fix of the device's providers
 * that is no older than the maximum age and no less accurate than the maximum accuracy. Without the
 * location permission it records none.
 */
public class LocationRetriever {

    /** Told when the location in the device data has changed. */
    public interface OnLocationDataChangedListener {
        void onLocationDataChanged();
    }

    public void queryLocation(Context context, int timeout, int silentPeriod, int bestAgeMinutes, int maxAgeDays,
                              int maxAccuracy, DeviceInfo.GeoLocation geoLocation, OnLocationDataChangedListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        long oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(maxAgeDays);
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && fix.getTime() >= oldest && (maxAccuracy <= 0 || fix.getAccuracy() <= maxAccuracy)
                        && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            geoLocation.setNoPermission();
            return;
        }
        if (best != null) {
            geoLocation.set(best);
            listener.onLocationDataChanged();
        }
    }

    public void release() {
    }
}
