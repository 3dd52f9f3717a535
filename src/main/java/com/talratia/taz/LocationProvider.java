package com.talratia.taz;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.talratia.taz.text.Strings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Location source built on LocationManager. It asks each permitted, enabled provider for a single
 * update and hands the first fix to waiting threads.
 */
public final class LocationProvider implements LocationSource {
	private volatile boolean locationReady = false;
	private volatile Location lastLocation = null;
	private LocationUpdateListener listener = null;
	private LocationManager locationManager = null;
	private final Lock lock = new ReentrantLock();
	private final Condition locationAvailable = this.lock.newCondition();
	/**
	 * Ten minutes. lastKnownLocation applies the same limit as a literal.
	 */
	private final int maxAgeMillis = 600000;
	private Context context;

	public LocationProvider(Context context) {
		Logger.debug(Strings.enter.get());
		this.locationManager	= (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		this.listener			= new LocationUpdateListener();
		this.context			= context;
	}

	/**
	 * Only enabled providers are asked, and those lacking permission are skipped. Returns true
	 * even when no request was made.
	 */
	private boolean registerUpdates() {
		Logger.debug(Strings.enter.get());
		List<String> providers;

		try {
			providers = this.locationManager.getProviders(true);
			for (String p : providers) {
				if (this.hasPermission(p)) {
					this.locationManager.requestSingleUpdate(p, this.listener, Looper.getMainLooper());
				}
			}
			return true;
		} catch (IllegalArgumentException e) {
			Logger.error(e.getMessage());
		} catch (SecurityException e) {
			Logger.error(e.getMessage());
		}

		Logger.error(Strings.failed_register_location.get());
		return false;
	}

	private boolean removeUpdates() {		
		Logger.debug(Strings.enter.get());
		try {
			this.locationManager.removeUpdates(this.listener);
			return true;
		}catch(IllegalArgumentException e) {			
			Logger.debug(e.getMessage());			
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.talratia.taz.LocationSource#startLocating()
	 */
	public boolean startLocating() {		
		boolean registered	= false;
		Logger.debug(Strings.enter.get());
		this.lock.lock();

        // Clears the previous fix under the lock, so a wait cannot finish on a result from an
        // earlier round.
        this.lastLocation	= null;
		this.locationReady	= false;
 		
		registered	= this.registerUpdates();

        this.lock.unlock();
		return registered;
	}


	/* (non-Javadoc)
	 * @see com.talratia.taz.LocationSource#stopLocating()
	 */
	@Override
	public boolean stopLocating()
	{
		Logger.debug(Strings.enter.get());
		this.lock.lock();
		this.removeUpdates();
		this.lock.unlock();
		return true;
	}

	/* (non-Javadoc)
	 * @see com.talratia.taz.LocationSource#awaitLocation(int)
	 */
	@Override
	public Location awaitLocation(int timeoutMillis) throws InterruptedException {
		// A cached fix no older than ten minutes is returned at once, without locking or waiting.
		boolean timedOut = true;
		Location location = this.lastKnownLocation();
		if (location != null) {
			return location;
		}
        this.lock.lock();
		try {			
			while (!this.locationReady)
			{
				// Updates are delivered on the main looper, so waiting on the main thread could
				// never be woken. It gives up at once and returns null.
				if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
					Logger.debug(Strings.glocation_failed_retrive.get());
					break;
				}
				// await returns false when the time runs out. A wakeup with time left loops and
				// waits the full timeout again.
				timedOut = this.locationAvailable.await(timeoutMillis, TimeUnit.MILLISECONDS);
				if (!timedOut)
				{
					Logger.debug(Strings.timeout.get());
					break;
				}
			}
		} finally	{
			this.lock.unlock();			
		}

		// Null on timeout, on the main-thread exit, or when no fix has arrived.
		return (!timedOut || !this.locationReady) ? null : this.lastLocation;
	}
	@SuppressWarnings("deprecation")
	private Location lastKnownLocation() {
		Location result				= null;
		List<Location > locations	= new ArrayList<>();
		List<String> providers		= this.locationManager.getAllProviders();
		try {
			for (String p: providers) {
				if (this.hasPermission(p)) {
					result			= this.locationManager.getLastKnownLocation(p);
					if (result != null)
					{
						// Keeps fixes aged at most 600000 ms. A fix taken 11 minutes ago (660000
						// ms) is dropped.
						long timeDiff	= Calendar.getInstance().getTimeInMillis() - result.getTime();
						if (timeDiff <= 600000) {
							locations.add(result);
						}
					}
				}
			}

			if (!locations.isEmpty()) {
				Collections.sort(locations, new Comparator<Location>() {
					public int compare(Location o1, Location o2) {
						return o1.getTime() > o2.getTime()? 1: o1.getTime() == o2.getTime()? 0: -1;
					}
				});
				return locations.get(0);
			}
		} catch (IllegalArgumentException e) {
			Logger.error(e.getMessage());
		} catch (SecurityException e) {
			Logger.error(e.getMessage());
		}

		return null;
	}

	private boolean hasPermission(String provider) {
		// gps and passive need fine location. network accepts fine or coarse location. Any other
		// provider name is never used.
		return ((provider.equals("gps") || provider.equals("passive")) && Permissions.isGranted(context, Strings.permission_fine_location.get())) ||
			    (provider.equals("network") &&  (Permissions.isGranted(context, Strings.permission_fine_location.get()) || Permissions.isGranted(context, Strings.permission_coarse_location.get())));
	}

	@SuppressWarnings("deprecation")
    public final class LocationUpdateListener implements LocationListener {
		/**
		 * The first fix wins. It wakes all waiters and removes the listener, so the other
		 * providers stop reporting to it.
		 */
		public void onLocationChanged(Location location) {
			Logger.debug(Strings.enter.get());
			LocationProvider.this.lock.lock();
			LocationProvider.this.lastLocation	= location;
			LocationProvider.this.locationReady	= true;
			LocationProvider.this.locationAvailable.signalAll();
			LocationProvider.this.removeUpdates();
			LocationProvider.this.lock.unlock();
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

		public void onProviderEnabled(String provider) {

		}

		public void onProviderDisabled(String provider) {

		}

	}
}
