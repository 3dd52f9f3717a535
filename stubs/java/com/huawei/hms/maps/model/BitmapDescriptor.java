/* Stand-in for Huawei HMS maps (com.huawei.hms.maps.model), which no registry serves: a marker's image, by resource. */
package com.huawei.hms.maps.model;

public class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
