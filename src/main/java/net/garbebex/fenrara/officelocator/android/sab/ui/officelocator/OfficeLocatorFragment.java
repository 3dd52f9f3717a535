package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.model.offices.OfficeListModel;
import com.nornedor.api.client.model.offices.OfficeModel;

import java.util.HashMap;
import java.util.Map;

import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.LocationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.LatLngFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.google.BaseMapFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.google.GoogleMapHelper;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorDataProvider;

/**
 * The office locator on Google Maps: once the map and the user's location are there, the nearby
 * offices and ATMs become markers; the info window of one opens the office locator operation on it.
 */
public class OfficeLocatorFragment extends BaseMapFragment {

    public static final int NUMBER_OF_OFFICES = 20;

    private final BSMOfficeLocatorBusinessLogic mBusinessLogic = new BSMOfficeLocatorBusinessLogic(new BSMOfficeLocatorDataProvider());
    private final Map<Marker, OfficeModel> mOffices = new HashMap<>();
    private GoogleMapHelper mMapHelper;

    public static OfficeLocatorFragment newInstance() {
        return new OfficeLocatorFragment();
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
        mMapHelper = new GoogleMapHelper(this);
        mMapHelper.initLocation(getActivity());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mMapHelper.initMap(getContext(), googleMap)) {
            if (LocationUtils.hasLocationPermission(requireContext())) {
                mMapHelper.customizeMap();
            }
            BaseLatLng location = mMapHelper.requestLocation(this);
            if (location != null) {
                onNewLocationResolved(location);
            }
        }
    }

    @Override
    public void onNewLocationResolved(BaseLatLng location) {
        OfficesSearchForm form = new OfficesSearchForm();
        form.setLat(location.getLatitude());
        form.setLng(location.getLongitude());
        form.setNumOffices(NUMBER_OF_OFFICES);
        mBusinessLogic.requestOffices(form, (BSMOnResult<OfficeListModel>) (sender, offices) -> showOffices(offices), error -> { });
    }

    private void showOffices(OfficeListModel offices) {
        if (getContext() == null || offices == null) {
            return;
        }
        mMapHelper.clearMarkers();
        mOffices.clear();
        for (OfficeModel office : offices.getOffices()) {
            BaseLatLng position = LatLngFactory.createLatLng(getContext(), office.getPoint().getLat(), office.getPoint().getLng());
            Marker marker = mMapHelper.addMarker(mBusinessLogic.getMarkerOptions(getContext(), office, position));
            if (marker != null) {
                mOffices.put(marker, office);
            }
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
        mMapHelper.unlockCamera();
    }

    @Override
    public void onDestroyView() {
        mMapHelper.stopLocationUpdates();
        super.onDestroyView();
    }
}
