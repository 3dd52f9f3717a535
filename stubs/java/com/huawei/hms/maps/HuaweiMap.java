/*
 * Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry serves; a map is not
 * drawn: it keeps the markers added to it and reports a tap on their info windows.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private OnInfoWindowClickListener mOnInfoWindowClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public void clear() {
        mMarkers.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return mMarkers;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    /** The stand-in's camera never moves, so the listener is never called. */
    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    }

    /** A tap on the info window of one of the markers: the map draws none, so its caller stands for the user. */
    public void clickInfoWindow(Marker marker) {
        if (mOnInfoWindowClickListener != null && mMarkers.contains(marker)) {
            mOnInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
