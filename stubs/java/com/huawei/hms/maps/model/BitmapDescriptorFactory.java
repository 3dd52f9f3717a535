/* Stand-in for Huawei HMS maps (com.huawei.hms.maps.model), which no registry serves: makes a marker's image from a resource. */
package com.huawei.hms.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
