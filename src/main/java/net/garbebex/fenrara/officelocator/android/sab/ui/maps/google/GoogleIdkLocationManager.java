/*
 * Obtains the device position through the fused location provider and can reverse-geocode it into
 * a country code. Construction builds a high-accuracy request and reads the last known location;
 * it caches that fix in mLastUpdatedLocation, notifies the LocationReady listener and then
 * requests live updates. The first live fix stops updates. A fix identical to the cache notifies
 * nobody. A new fix refreshes the cache and notifies that listener; if none was registered but a
 * CountryReady listener was, it starts GetAddressTask instead. Listeners are weakly held and only
 * see results after they register.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.maps.google;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.LocationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;

public class GoogleIdkLocationManager extends LocationCallback implements BaseIdkLocationManager {


    private Activity mContext;
    private LocationRequest mLocationRequest;

    /**
     * 5 seconds, that is 5000 ms; the fastest interval is half of it, 2500 ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(5);
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private BaseLatLng mLastUpdatedLocation;

    private WeakReference<LocationReady> mLocationReady;
    private WeakReference<CountryReady> mCountryReady;

    /**
     * Set by the first live fix and cleared by requestLocationUpdates, but not by
     * requestLocationUpdatesRun. The last-location callback uses it so it does not restart updates
     * that were already satisfied.
     */
    private boolean mLocationUpdateRequestSatisfied;
    private Context mAppContext;

    public GoogleIdkLocationManager(Activity baseActivity) {
        init(baseActivity);
    }

    @Override
    public void init(Activity baseActivity) {
        createLocationRequest();
        mContext = baseActivity;

        // Called after mContext and mLocationRequest are set, because its asynchronous callback
        // relies on both.
        getLastLocation();
    }

    @Override
    public void stopLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(mContext).removeLocationUpdates(this);
    }

    @Override
    public BaseLatLng requestLocation(LocationReady locationReady) {
        // Returns the cached fix, which is null until a last-known or live location arrives; later
        // fixes come through the listener.
        mLocationReady = new WeakReference<LocationReady>(locationReady);
        return mLastUpdatedLocation;
    }

    @Override
    public void resolveCurrentCountry(CountryReady addressReady, Context appContext) {
        // Records only the listener and the context. The lookup starts once a location result
        // reaches requestResolveCountry.
        mCountryReady = new WeakReference<CountryReady>(addressReady);
        mAppContext = appContext;
    }

    @Override
    public void requestLocationUpdates() {
        mLocationUpdateRequestSatisfied = false;
        // Resetting the flag first marks the new request as unsatisfied; calling
        // requestLocationUpdatesRun directly keeps the previous flag value.
        requestLocationUpdatesRun();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestLocationUpdatesRun() {
        // Permission is requested and then checked; without it, no updates are registered.
        LocationUtils.requestLocationPermission(mContext);
        if (LocationUtils.hasLocationPermission(mContext)) {
            // Results arrive on the main looper, so onLocationResult runs on the UI thread.
            LocationServices.getFusedLocationProviderClient(mContext).requestLocationUpdates(mLocationRequest, this, Looper.getMainLooper());
        }
    }

    @Override
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void requestResolveCountry() {
        // Does nothing without a context, a cached fix or a geocoder on the device.
        if (mAppContext != null && mLastUpdatedLocation != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent()) {
            (new GetAddressTask(mAppContext)).execute(mLastUpdatedLocation);
        }
    }
    @SuppressLint("MissingPermission")
    public void getLastLocation() {

        LocationUtils.requestLocationPermission(mContext);
        if (LocationUtils.hasLocationPermission(mContext)) {
            LocationServices.getFusedLocationProviderClient(mContext).getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        mLastUpdatedLocation = LatLngFactory.createLatLng(mContext, location.getLatitude(), location.getLongitude());
                        if (mLocationReady != null) {
                            LocationReady locationReady = mLocationReady.get();
                            if (locationReady != null) {
                                locationReady.onNewLocationResolved(mLastUpdatedLocation);
                            }
                        }
                    }

                    // Updates are requested whenever a country is wanted, and otherwise only if no
                    // live fix has arrived since the last request.
                    if (mCountryReady != null) {
                        requestLocationUpdates();
                    }

                    if (!mLocationUpdateRequestSatisfied && mCountryReady == null) {
                        requestLocationUpdates();
                    }
                }
            });
        }
    }

    /**
     * Non-static inner task: when it completes, it uses the outer mCountryReady and stops the
     * outer manager's updates.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetAddressTask extends AsyncTask<BaseLatLng, Void, String> {
        public Context mAppContext;

        public GetAddressTask(Context context) {
            super();
            mAppContext = context;
        }

        @Override
        public String doInBackground(BaseLatLng... params) {
            Geocoder geocoder =
                    new Geocoder(mAppContext, Locale.getDefault());
            // Every failure branch returns an empty string, so the listener gets the same value
            // for a missing fix, a geocoder error or no match.
            if (params[0] == null){
                return "";
            }
            List<Address> addresses;
            try {
                // A single candidate is requested, since only its country code is used.
                addresses = geocoder.getFromLocation(
                        params[0].getLatitude(),
                        params[0].getLongitude(),
                        1);
                if (addresses == null){
                    return "";
                }
            } catch (IOException e) {
                return "";
            } catch (IllegalArgumentException e2) {
                return "";
            }

            if (addresses.size() > 0) {
                return addresses.get(0).getCountryCode();
            } else {
                return "";
            }
        }

        @Override
        public void onPostExecute(String address) {
            // Runs on the main thread. After delivery the listener is cleared so later fixes start
            // no further lookup; if its referent was collected, nothing is delivered.
            if (mCountryReady != null) {
                CountryReady addressReady = mCountryReady.get();
                if (addressReady != null) {
                    addressReady.onCountryResolved(address);
                    stopLocationUpdates();
                    mCountryReady = null;
                }
            }
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        mLocationUpdateRequestSatisfied = true;
        stopLocationUpdates();
        Location location = locationResult.getLastLocation();
        // Exact double comparison: with a cached (10.0, 20.0) and a new fix at (10.0, 20.0), no
        // LocationReady listener is notified. A fix that differs in any digit counts as new.
        if (mLastUpdatedLocation != null && location.getLatitude() == mLastUpdatedLocation.getLatitude() && location.getLongitude() == mLastUpdatedLocation.getLongitude()) {
            // An unchanged fix still resolves the country when only a CountryReady listener
            // exists.
            if (mLocationReady == null && mCountryReady != null) {
                requestResolveCountry();
            }
            return;
        }
        mLastUpdatedLocation = LatLngFactory.createLatLng(mContext, location.getLatitude(), location.getLongitude());
        // The country lookup runs only when no LocationReady was ever registered, even if that
        // listener has since been collected.
        if (mLocationReady != null) {
            LocationReady locationReady = mLocationReady.get();
            if (locationReady != null) {
                locationReady.onNewLocationResolved(mLastUpdatedLocation);
            }
        } else if (mCountryReady != null) {
            requestResolveCountry();
        }
    }

    /**
     * Always returns true; nothing is checked.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

}
