/* Stand-in for Huawei HMS location (com.huawei.hms.location), which no registry serves: what receives the location updates. */
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
