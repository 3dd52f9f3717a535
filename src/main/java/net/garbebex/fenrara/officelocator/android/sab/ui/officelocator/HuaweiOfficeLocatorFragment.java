package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.model.offices.OfficeListModel;
import com.nornedor.api.client.model.offices.OfficeModel;

import java.util.HashMap;
import java.util.Map;

import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.IdkLocationFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.huawei.HuaweiBaseMapFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorDataProvider;

/**
 * The office locator on Huawei maps: once the map and the user's location are there, the nearby
 * offices and ATMs become markers; the info window of one opens the office locator operation on it.
 */
public class HuaweiOfficeLocatorFragment extends HuaweiBaseMapFragment {

    private final BSMOfficeLocatorBusinessLogic mBusinessLogic = new BSMOfficeLocatorBusinessLogic(new BSMOfficeLocatorDataProvider());
    private final Map<Marker, OfficeModel> mOffices = new HashMap<>();
    private BaseIdkLocationManager mLocationManager;
    private HuaweiMap mMap;

    public static HuaweiOfficeLocatorFragment newInstance() {
        return new HuaweiOfficeLocatorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainerFragmentMapId = R.id.office_locator_map;
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.office_locator_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLocationManager = IdkLocationFactory.createLocationFactory(requireActivity());
        getMapAsync();
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        mMap = map;
        mMap.setOnInfoWindowClickListener(this);
        mMap.setOnCameraMoveListener(this);
        BaseLatLng location = mLocationManager.requestLocation(this);
        if (location != null) {
            onNewLocationResolved(location);
        }
    }

    @Override
    public void onNewLocationResolved(BaseLatLng location) {
        OfficesSearchForm form = new OfficesSearchForm();
        form.setLat(location.getLatitude());
        form.setLng(location.getLongitude());
        form.setNumOffices(OfficeLocatorFragment.NUMBER_OF_OFFICES);
        mBusinessLogic.requestOffices(form, (BSMOnResult<OfficeListModel>) (sender, offices) -> showOffices(offices), error -> { });
    }

    private void showOffices(OfficeListModel offices) {
        if (getContext() == null || mMap == null || offices == null) {
            return;
        }
        mMap.clear();
        mOffices.clear();
        for (OfficeModel office : offices.getOffices()) {
            BaseLatLng position = LatLngFactory.createLatLng(getContext(), office.getPoint().getLat(), office.getPoint().getLng());
            mOffices.put(mMap.addMarker((MarkerOptions) mBusinessLogic.getMarkerOptions(getContext(), office, position)), office);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        OfficeModel office = mOffices.get(marker);
        if (office != null) {
            OperationRequestBrokerFactory.getOperationManager().open(BSMOfficeLocatorOperationGuide.OPERATION_NAME,
                    BSMOfficeLocatorOperationGuide.buildIsOfficeSetupMap(office), null, null);
        }
    }

    @Override
    public void onCameraMove() {
        // The camera is free: no camera lock to release on this map.
    }

    @Override
    public void onDestroyView() {
        mLocationManager.stopLocationUpdates();
        super.onDestroyView();
    }
}
