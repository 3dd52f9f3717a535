/* Stand-in for Huawei HMS maps (com.huawei.hms.maps.model), which no registry serves: a marker on the map. */
package com.huawei.hms.maps.model;

public class Marker {

    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.mPosition;
    }

    public String getTitle() {
        return mOptions.mTitle;
    }

    public String getSnippet() {
        return mOptions.mSnippet;
    }

    public BitmapDescriptor getIcon() {
        return mOptions.mIcon;
    }
}
