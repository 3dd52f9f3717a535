/* Stand-in for Huawei HMS location (com.huawei.hms.location), which no registry serves: how often updates are wanted; the accuracy is the providers' own. */
package com.huawei.hms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mFastestInterval;

    public LocationRequest setInterval(long interval) {
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        mFastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    /** The shortest time between two updates, in milliseconds. */
    public long getFastestInterval() {
        return mFastestInterval;
    }
}
