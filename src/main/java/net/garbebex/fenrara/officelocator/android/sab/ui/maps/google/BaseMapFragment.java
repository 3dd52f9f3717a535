/*
 * Hosts a Google SupportMapFragment as a child of a BaseFragment subclass, and acts as its map,
 * camera and location callback. Subclasses set the container id and optional map options before
 * the view is created. onCreateView then finds or adds the child map fragment, and getMapAsync
 * hands this fragment to it as the OnMapReadyCallback.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.maps.google;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;

public abstract class BaseMapFragment extends BaseFragment
        implements GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, BaseIdkLocationManager.LocationReady {

    public SupportMapFragment mSupportMapFragment;
    public GoogleMapOptions mGoogleMapOptions;
    /**
     * -1 means no container was set; in that case no map fragment is loaded and
     * mSupportMapFragment stays null.
     */
    public int mContainerFragmentMapId = -1;

    /**
     * Callable only after onCreateView has loaded the map fragment; otherwise mSupportMapFragment
     * is null and this throws NullPointerException.
     */
    public void getMapAsync() {
        mSupportMapFragment.getMapAsync(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadMapFragment();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void loadMapFragment() {
        if (mContainerFragmentMapId != -1) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // Reusing a child already in the container, such as one the fragment manager restored
            // after recreation, avoids stacking a second map on top of it.
            mSupportMapFragment = (SupportMapFragment) fragmentManager.findFragmentById(mContainerFragmentMapId);
            if (mSupportMapFragment == null) {
                if (mGoogleMapOptions != null) {
                    mSupportMapFragment = SupportMapFragment.newInstance(mGoogleMapOptions);
                } else {
                    mSupportMapFragment = SupportMapFragment.newInstance();
                }
                // commit is asynchronous, so the child attaches later. The field already holds it,
                // so getMapAsync can be called on it.
                fragmentManager.beginTransaction().replace(mContainerFragmentMapId, mSupportMapFragment).commit();
            }
        }
    }
}
