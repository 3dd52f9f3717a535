package com.talratia.taz;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A location source on Google Play services: the fused provider's last location.
 */
public class PlayServicesLocationSource implements LocationSource {

    private final FusedLocationProviderClient client;
    private final AtomicReference<Location> location = new AtomicReference<>();
    private CountDownLatch found = new CountDownLatch(1);

    public PlayServicesLocationSource(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public boolean startLocating() {
        found = new CountDownLatch(1);
        try {
            client.getLastLocation().addOnSuccessListener(fix -> {
                location.set(fix);
                found.countDown();
            });
            return true;
        } catch (SecurityException e) {
            Logger.error(e.getMessage());
            return false;
        }
    }

    @Override
    public boolean stopLocating() {
        found.countDown();
        return true;
    }

    @Override
    public Location awaitLocation(int timeoutMillis) throws InterruptedException {
        found.await(timeoutMillis, TimeUnit.MILLISECONDS);
        return location.get();
    }
}
