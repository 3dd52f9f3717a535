/* Stand-in for Huawei HMS location (com.huawei.hms.location), which no registry serves: how often updates are wanted. */
package com.huawei.hms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mInterval;
    private long mFastestInterval;
    private int mPriority;

    public LocationRequest setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        mFastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }
}
