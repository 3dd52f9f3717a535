package net.garbebex.fenrara.officelocator.android.sab.ui.maps.huawei;

import com.huawei.hms.maps.model.LatLng;

import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;

/**
 * A point of Huawei maps.
 */
public class HuaweiLatLng extends BaseLatLng {

    private final LatLng mLatLng;

    public HuaweiLatLng(double latitude, double longitude) {
        mLatLng = new LatLng(latitude, longitude);
    }

    @Override
    public LatLng getLatLng() {
        return mLatLng;
    }

    @Override
    public double getLatitude() {
        return mLatLng.latitude;
    }

    @Override
    public double getLongitude() {
        return mLatLng.longitude;
    }
}
