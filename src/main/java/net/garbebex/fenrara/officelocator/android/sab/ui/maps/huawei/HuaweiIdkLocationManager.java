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

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.LocationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;

/**
 * A location manager to track the location.<br/>
 * This class is subscribed to Huawei API location updates (through
 * LocationCallback class) and uses reverse geocoding to convert
 * latitude and longitude to a country code
 */

public class HuaweiIdkLocationManager extends LocationCallback implements
        BaseIdkLocationManager {

    private Activity mContext;
    private boolean mLocationUpdateRequestSatisfied;
    private LocationRequest mLocationRequest;
    private BaseLatLng mLastUpdatedLocation;
    private Context mAppContext;
    private WeakReference<LocationReady> mLocationReady;
    private WeakReference<CountryReady> mCountryReady;

    // Update frequency in milliseconds
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(5);

    // A fast frequency ceiling in milliseconds
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    public HuaweiIdkLocationManager(Activity activity) {
        init(activity);
    }

    @Override
    public void init(Activity activity) {
        // mContext must be set first, because both following calls use it.
        mContext = activity;
        createLocationRequest();
        getLastLocation();
    }

    @Override
    public void stopLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(mContext).removeLocationUpdates(this);
    }

    @Override
    public BaseLatLng requestLocation(LocationReady l) {
        mLocationReady = new WeakReference<>(l);
        return mLastUpdatedLocation;
    }

    @Override
    public void resolveCurrentCountry(CountryReady a, Context appC) {
        mCountryReady = new WeakReference<>(a);
        mAppContext = appC;
    }

    @Override
    public void requestLocationUpdates() {
        // Only this entry point resets the flag. requestLocationUpdatesRun leaves it unchanged and
        // does not check mLocationRequest for null.
        mLocationUpdateRequestSatisfied = false;
        requestLocationUpdatesRun();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocationUpdatesRun() {
        LocationUtils.requestLocationPermission(mContext);
        if (LocationUtils.hasLocationPermission(mContext)) {
            FusedLocationProviderClient fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(mContext);
            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, this,
                    Looper.getMainLooper());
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

    public class GetAddressTask extends AsyncTask<BaseLatLng, Void, String> {
        public Context mAppContext;

        public GetAddressTask(Context context) {
            super();
            mAppContext = context;
        }

        /**
         * Get a Geocoder instance, get the latitude and longitude look up the address,
         * and return its country code
         *
         * @params params One or more BaseLatLng objects
         *
         * @return The country code of the current location, or an empty
         * string if no address can be found or an error occurs
         */
        @Override
        public String doInBackground(BaseLatLng... params) {
            Geocoder mGeocoder = new Geocoder(mAppContext, Locale.getDefault());
            BaseLatLng loc = params[0];
            if (loc == null)
                return "";
            List<Address> addresses = null;
            try {
                // Only the first candidate is needed for the country code.
                addresses = mGeocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                if (addresses == null) {
                    return "";
                }
            } catch (IOException e1) {
                return "";
            } catch (IllegalArgumentException e2) {
                return "";
            }
            if (addresses.size() > 0) {
                // getCountryCode() can return null, so the listener may receive null as well as an
                // empty string.
                return addresses.get(0).getCountryCode();
            } else {
                return "";
            }
        }

        @Override
        public void onPostExecute(String address) {
            // Runs on the main thread. The country is delivered once, then updates stop and the
            // listener is cleared.
            if (mCountryReady != null) {
                CountryReady rdy = mCountryReady.get();
                if (rdy != null) {
                    rdy.onCountryResolved(address);
                    stopLocationUpdates();
                    mCountryReady = null;
                }
            }
        }
    }

    @Override
    public void requestResolveCountry() {
        // Does nothing unless both a context from resolveCurrentCountry and a known location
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
                    // Passes the current location to the background task to
                    // resolve
                    task.execute(mLastUpdatedLocation);
                }
            }
    }

    /**
     * Retrieves the last location. This is called on {@link #init(Activity)} to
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

                    // With a country pending, this is the only request made, because the next
                    // check requires mCountryReady to be null.
                    if (mCountryReady != null) {
                        /*
                         * If there is a pending request to get the country,
                         * start location updates so the country can be
                         * resolved from a fresh location
                         */
                        requestLocationUpdates();
                    }
                    // With no country pending, updates are requested only if no location result
                    // has arrived yet.
                    if (!mLocationUpdateRequestSatisfied && mCountryReady == null) {
                        requestLocationUpdates();
                    }
                }
            });
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // One-shot: updates stop after the first result. The flag keeps the last-location listener
        // from requesting again.
        mLocationUpdateRequestSatisfied = true;
        stopLocationUpdates();
        Location location = locationResult.getLastLocation();
        // A fix exactly equal to the stored one returns early. No location listener is notified;
        // without one, a pending country is resolved from the stored location.
        if (mLastUpdatedLocation != null &&
                location.getLatitude() == mLastUpdatedLocation.getLatitude() &&
                location.getLongitude() == mLastUpdatedLocation.getLongitude()) {
            if (mLocationReady == null && mCountryReady != null) {
                requestResolveCountry();
            }
            return;
        }
        mLastUpdatedLocation = LatLngFactory.createLatLng(mContext, location.getLatitude(),
                location.getLongitude());
        // Whenever a location listener has been registered, even one already collected, country
        // resolution is not started here.
        if (mLocationReady != null) {
            LocationReady rdy = mLocationReady.get();
            if (rdy != null) {
                rdy.onNewLocationResolved(mLastUpdatedLocation);
            }
        } else {
            if (mCountryReady != null) {
                /*
                 * If there is a pending request to get the country, start
                 * the task to reverse geocode the current location
                 */
                requestResolveCountry();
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
