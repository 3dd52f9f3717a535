/* Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry serves: receives the map once it is ready. */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
