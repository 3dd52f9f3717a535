/*
 * Base fragment that hosts a Huawei map. During onCreateView it places a map fragment in the
 * container whose id a subclass sets, reusing one already there. getMapAsync then asks that
 * fragment for the map, with this fragment as the ready callback. Handling of the map, info-window
 * clicks, camera moves and location updates is left to subclasses.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.maps.huawei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.HuaweiMapOptions;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;

public abstract class HuaweiBaseMapFragment extends BaseFragment implements HuaweiMap.OnInfoWindowClickListener,
        OnMapReadyCallback, HuaweiMap.OnCameraMoveListener, BaseIdkLocationManager.LocationReady{

    /**
     * -1 means no container, so loadMapFragment does nothing; a subclass must set it before
     * onCreateView.
     */
    public int mContainerFragmentMapId = -1;
    public SupportMapFragment mSupportMapFragment;
    public HuaweiMapOptions mHuaweiMapOptions;

    public void getMapAsync() {
        // Only works after onCreateView has loaded the map fragment; before that the field is
        // null.
        mSupportMapFragment.getMapAsync(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        loadMapFragment();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void loadMapFragment() {
        if (mContainerFragmentMapId != -1) {
            FragmentManager fm = getChildFragmentManager();
            // Reuses a child fragment already in that container, such as one the fragment manager
            // restored, so no duplicate is added.
            mSupportMapFragment = (SupportMapFragment) fm.findFragmentById(mContainerFragmentMapId);
            if (mSupportMapFragment == null) {
                if (mHuaweiMapOptions != null) {
                    mSupportMapFragment = SupportMapFragment.newInstance(mHuaweiMapOptions);
                } else {
                    mSupportMapFragment = SupportMapFragment.newInstance();
                }
                fm.beginTransaction().replace(mContainerFragmentMapId, mSupportMapFragment).commit();
            }
        }
    }

}
