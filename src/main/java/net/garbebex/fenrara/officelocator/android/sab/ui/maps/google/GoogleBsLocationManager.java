/*
 * Obtains the device position through the fused location provider and can turn it into a street
 * address. Construction builds a high-accuracy request and asks for the last known location; that
 * answer is cached in mLastUpdatedLocation and pushed to the LocationReady listener, and then live
 * updates are requested. The first live fix stops updates, refreshes the cache and notifies that
 * listener. If no such listener was ever registered but an AddressReady listener was, it starts
 * GetAddressTask instead. Listeners are held weakly and only see results that arrive after they
 * register.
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

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseBsLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.LocationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;

public class GoogleBsLocationManager extends LocationCallback implements BaseBsLocationManager {


    private Activity mContext;
    private LocationRequest mLocationRequest;

    /**
     * 5 seconds, that is 5000 ms; the fastest interval below is half of it, 2500 ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(5);
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private BaseLatLng mLastUpdatedLocation;

    /**
     * Weak references let the registered screens be collected; once a reference is cleared, its
     * callbacks are silently dropped.
     */
    private WeakReference<LocationReady> mLocationReady;
    private WeakReference<AddressReady> mAddressReady;

    /**
     * Set by the first live fix and reset whenever updates are requested again. The last-location
     * callback reads it so it does not restart updates that were already satisfied.
     */
    private boolean mLocationUpdateRequestSatisfied;
    private Context mAppContext;

    public GoogleBsLocationManager(Context baseActivity) {
        init(baseActivity);
    }

    @Override
    public void init(Context baseActivity) {
        createLocationRequest();
        // The cast requires an Activity; the permission helpers and the provider client below all
        // use this field.
        mContext = (Activity) baseActivity;

        // Runs last so that mLocationRequest and mContext are set before the asynchronous callback
        // uses them.
        getLastLocation();
    }

    @Override
    public void stopLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(mContext).removeLocationUpdates(this);
    }

    @Override
    public BaseLatLng requestLocation(Object locationReady) {
        // The argument must implement LocationReady. Returns the cached fix, which is null until a
        // last-known or live location has arrived; later fixes come through the listener.
        mLocationReady = new WeakReference<LocationReady>((LocationReady) locationReady);
        return mLastUpdatedLocation;
    }

    @Override
    public void resolveCurrentAddress(Object addressReady, Context appContext) {
        // Only records the listener and the context. Nothing is resolved until a location result
        // triggers requestResolveAddress.
        mAddressReady = new WeakReference<AddressReady>((AddressReady) addressReady);
        mAppContext = appContext;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        mLocationUpdateRequestSatisfied = false;

        if (mLocationRequest != null) {
            // Permission is requested first and then checked; if it is not yet granted, no updates
            // are registered and the flag stays false.
            LocationUtils.requestLocationPermission(mContext);
            if (LocationUtils.hasLocationPermission(mContext)) {
                // Callbacks are delivered on the main looper, so onLocationResult runs on the UI
                // thread.
                LocationServices.getFusedLocationProviderClient(mContext).requestLocationUpdates(mLocationRequest, this, Looper.getMainLooper());
            }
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
    public void requestResolveAddress() {
        // Skips silently when no context was given, no fix is cached yet, or the device has no
        // geocoder backend.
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

                    // Together with the next check, this requests updates whenever an address is
                    // wanted, and otherwise only if no live fix has arrived, even when the last
                    // location was null.
                    if (mAddressReady != null) {
                        requestLocationUpdates();
                    }

                    if (!mLocationUpdateRequestSatisfied && mAddressReady == null) {
                        requestLocationUpdates();
                    }
                }
            });
        }
    }

    /**
     * Non-static inner task: when it finishes, it reads and clears the outer mAddressReady and
     * stops the outer manager's updates.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetAddressTask extends AsyncTask<BaseLatLng, Void, Address> {
        public Context mAppContext;

        public GetAddressTask(Context context) {
            super();
            mAppContext = context;
        }

        @Override
        public Address doInBackground(BaseLatLng... params) {
            Geocoder geocoder =
                    new Geocoder(mAppContext, Locale.getDefault());
            if (params[0] == null){
                return null;
            }
            List<Address> addresses = null;
            try {
                // Asks for at most 10 candidates. An I/O failure or invalid coordinates yield
                // null, which reaches the listener just like an unknown address.
                addresses = geocoder.getFromLocation(
                        params[0].getLatitude(),
                        params[0].getLongitude(),
                        10);
                if (addresses == null){
                    return null;
                }
            } catch (IOException e) {
                return null;
            } catch (IllegalArgumentException e2) {
                return null;
            }

            if (addresses.size() > 0) {
                // Take the first result that has a postal code, or the last one if none has
                Address address = null;
                String postalCode = null;
                // Example: with candidates [A without a postal code, B with one, C], i=0 sets A,
                // then i=1 sets B, and its non-null code ends the loop, so B is returned.
                for (int i = 0; postalCode == null && i < addresses.size(); i++ ){
                    postalCode = addresses.get(i).getPostalCode();
                    address = addresses.get(i);
                }
                return address;
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(Address address) {
            // Runs on the main thread. The listener is cleared after delivery so later fixes start
            // no new lookup. If its referent was collected, nothing is delivered and the field
            // stays set.
            if (mAddressReady != null) {
                AddressReady addressReady = mAddressReady.get();
                if (addressReady != null) {
                    addressReady.onAddressResolved(address);
                    stopLocationUpdates();
                    mAddressReady = null;
                }
            }
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Treated as one-shot: updates are removed on the first result.
        mLocationUpdateRequestSatisfied = true;
        stopLocationUpdates();
        Location location = locationResult.getLastLocation();
        mLastUpdatedLocation = LatLngFactory.createLatLng(mContext, location.getLatitude(), location.getLongitude());
        // An address lookup happens only when no LocationReady was ever registered; a listener
        // that was registered but has since been collected still blocks it.
        if (mLocationReady != null) {
            LocationReady locationReady = mLocationReady.get();
            if (locationReady != null) {
                locationReady.onNewLocationResolved(mLastUpdatedLocation);
            }
        } else if (mAddressReady != null) {
            requestResolveAddress();
        }
    }

    /**
     * Always reports true, with no check of the provider.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

}
