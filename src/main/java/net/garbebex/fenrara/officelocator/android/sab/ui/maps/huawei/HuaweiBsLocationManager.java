package net.garbebex.fenrara.officelocator.android.sab.ui.maps.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseBsLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.LocationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;

/**
 * A location manager to track the location.<br/>
 * This class is subscribed to Huawei API location updates (through
 * LocationCallback class) and uses reverse geocoding to convert
 * latitude and longitude to readable address
 */

public class HuaweiBsLocationManager extends LocationCallback implements BaseBsLocationManager {

    private Activity mContext;
    private boolean mLocationUpdateRequestSatisfied;
    private LocationRequest mLocationRequest;
    private BaseLatLng mLastUpdatedLocation;
    private Context mAppContext;
    private WeakReference<LocationReady> mLocationReady;
    private WeakReference<AddressReady> mAddressReady;

    // Update frequency in milliseconds
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(5);

    // A fast frequency ceiling in milliseconds
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    public HuaweiBsLocationManager(Context context) {
        // The context is cast to Activity in init, so passing any other Context throws
        // ClassCastException.
        init(context);
    }

    @Override
    public void init(Context context) {
        // The request is built before getLastLocation, so updates started from its success
        // listener are not skipped for a null request.
        createLocationRequest();
        mContext = (Activity)context;
        getLastLocation();
    }

    @Override
    public void stopLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(mContext).removeLocationUpdates(this);
    }

    @Override
    public BaseLatLng requestLocation(Object l) {
        // The listener is held weakly, so this manager does not keep it alive. The returned
        // location is null until the first fix arrives.
        mLocationReady = new WeakReference<LocationReady>((LocationReady) l);
        return mLastUpdatedLocation;
    }

    @Override
    public void resolveCurrentAddress(Object a, Context appC) {
        // This only records the listener and context. Resolution starts later from
        // requestResolveAddress.
        mAddressReady = new WeakReference<AddressReady>((AddressReady) a);
        mAppContext = appC;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocationUpdates() {
        mLocationUpdateRequestSatisfied = false;
        if (mLocationRequest != null) {
            // Permission is asked for on every call, but updates are registered only if permission
            // is already granted at this moment.
            LocationUtils.requestLocationPermission(mContext);
            if (LocationUtils.hasLocationPermission(mContext)) {
                FusedLocationProviderClient fusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(mContext);
                // Results are delivered on the main thread.
                fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, this,
                        Looper.getMainLooper());
            }
        }
    }

    @Override
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // 5000 ms interval; the fastest interval is 5000 / 2 = 2500 ms.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public class GetAddressTask extends AsyncTask<BaseLatLng, Void, Address> {
        public Context mAppContext;

        public GetAddressTask(Context context) {
            super();
            mAppContext = context;
        }

        /**
         * Get a Geocoder instance, get the latitude and longitude look up the address,
         * and return it
         *
         * @params params One or more BaseLatLng objects
         *
         * @return The first address found that has a postal code, otherwise the last
         * address examined, or null if no address can be found or an error occurs
         */
        @Override
        public Address doInBackground(BaseLatLng... params) {
            Geocoder mGeocoder = new Geocoder(mAppContext, Locale.getDefault());
            BaseLatLng loc = params[0];
            if (loc == null) return null;
            List<Address> addresses = null;
            try {
                // Asks for up to 10 candidate addresses.
                addresses = mGeocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 10);
                if (addresses == null) {
                    return null;
                }
            } catch (IOException e1) {
                return null;
            } catch (IllegalArgumentException e2) {
                return null;
            }
            Address address = null;
            if (addresses.size() > 0) {
                String zipCode = null;
                int index = 0;
                // Example: with three results where only the second has a postal code, the second
                // is returned. If none has one, the third is returned.
                while (zipCode == null && index < addresses.size()) {
                    zipCode = addresses.get(index).getPostalCode();
                    address = addresses.get(index);
                    index++;
                }
                return address;
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(Address address) {
            // Runs on the main thread. The address is delivered once, then updates stop and the
            // listener is cleared, so later fixes do not notify again.
            if (mAddressReady != null) {
                AddressReady rdy = mAddressReady.get();
                if (rdy != null) {
                    rdy.onAddressResolved(address);
                    stopLocationUpdates();
                    mAddressReady = null;
                }
            }
        }
    }

    @Override
    public void requestResolveAddress() {
        // Does nothing unless both a context from resolveCurrentAddress and a known location
        // exist.
        if (mAppContext != null)
        if (mLastUpdatedLocation != null) {
            // Create a new AsyncTask that will request the
            // address in the background
            // If Android API version >= 9
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                // Make sure a Geocoder is present in the system
                if (!Geocoder.isPresent()) {
                    return;
                }
                GetAddressTask task = new GetAddressTask(mAppContext);
                // Passes the current location to the background task to resolve
                task.execute(mLastUpdatedLocation);
            }
        }
    }

    /**
     * Retrieves the last location. This is called on {@link #init(Context)} to
     * quickly get an update on the location, which may be null if the
     * {@link Location} service is not available.
     */
    @SuppressLint("MissingPermission")
    public void getLastLocation() {
        LocationUtils.requestLocationPermission(mContext);
        // Without permission at this moment, neither a last location nor updates are requested.
        if (LocationUtils.hasLocationPermission(mContext)) {
            FusedLocationProviderClient fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(mContext);
            Task<Location> locationTask = fusedLocationProviderClient.getLastLocation();
            locationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        mLastUpdatedLocation = LatLngFactory.createLatLng(mContext, location.getLatitude(),
                                location.getLongitude());
                        if (mLocationReady != null) {
                            LocationReady rdy = mLocationReady.get();
                            if (rdy != null) {
                                rdy.onNewLocationResolved(mLastUpdatedLocation);
                            }
                        }
                    }

                    // With an address pending, this is the only request made, because the next
                    // check requires mAddressReady to be null.
                    if (mAddressReady != null) {
                        /*
                         * If there is a pending request to get the address,
                         * start location updates so the address can be
                         * resolved from a fresh location
                         */
                        requestLocationUpdates();
                    }
                    // With no address pending, updates are requested only if no location result
                    // has arrived yet.
                    if (!mLocationUpdateRequestSatisfied && mAddressReady == null) {
                        requestLocationUpdates();
                    }
                }
            });
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // One-shot: updates stop after the first result. The flag keeps the last-location listener
        // from requesting again.
        mLocationUpdateRequestSatisfied = true;
        stopLocationUpdates();
        Location location = locationResult.getLastLocation();
        mLastUpdatedLocation = LatLngFactory.createLatLng(mContext, location.getLatitude(),
                location.getLongitude());
        // Whenever a location listener has been registered, even one already collected, address
        // resolution is not started here.
        if (mLocationReady != null) {
            LocationReady rdy = mLocationReady.get();
            if (rdy != null) {
                rdy.onNewLocationResolved(mLastUpdatedLocation);
            }
        } else {
            if (mAddressReady != null) {
                /*
                 * If there is a pending request to get the address, start
                 * the task to reverse geocode the current location
                 */
                requestResolveAddress();
            }
        }
    }

    @Override
    public boolean isConnected() {
        // Always reports connected, so callers cannot use this to detect an unavailable location
        // service.
        return true;
    }

}
