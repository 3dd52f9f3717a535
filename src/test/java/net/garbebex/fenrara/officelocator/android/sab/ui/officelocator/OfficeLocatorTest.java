package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bancsabadell.iconfont.FontIconDrawable;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.services.VersionedModuleList;
import com.fenrara.clean.sabadell.api.domains.versioning.models.DiscoveredVersionModel;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.model.offices.OfficeListModel;
import com.nornedor.api.client.model.offices.OfficeModel;
import com.nornedor.api.client.model.offices.PointModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.BankApiServer;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseBsLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseIdkLocationManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.BsLocationFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.factory.IdkLocationFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.ui.BSMOfficeLocatorActivity;

/** Office locator jobs: offices from the API stand-in, filters, icons, markers, the office row, location and geocoding. */
@RunWith(RobolectricTestRunner.class)
public class OfficeLocatorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BankApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new BankApiServer();
        SabadellApi.setBaseUrl(server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.close();
        SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    private void deviceAt(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** The app's broker, with the office locator registered under its operation's name. */
    private static OperationRequestBroker broker() {
        VersionedModuleList<DiscoveredVersionModel> registry = new VersionedModuleList<DiscoveredVersionModel>() { };
        registry.getList().put(BSMOfficeLocatorOperationGuide.OPERATION_NAME, Collections.singletonList(
                new DiscoveredVersionModel(BSMOfficeLocatorOperationGuide.OPERATION_NAME, "1", BSMOfficeLocatorOperation.class, true)));
        return new OperationRequestBroker(registry);
    }

    /** Opens the operation from a screen of the app and starts the activity it asks for. */
    private static BSMOfficeLocatorActivity openLocator(java.util.Map<String, Object> setup) {
        BaseActivity invoker = Robolectric.buildActivity(BaseActivity.class).setup().get();
        broker().open(BSMOfficeLocatorOperationGuide.OPERATION_NAME, setup, null, null);
        Intent started = shadowOf(invoker).getNextStartedActivity();
        return Robolectric.buildActivity(BSMOfficeLocatorActivity.class, started).setup().get();
    }

    private static OfficeModel office(int type, String name) {
        OfficeModel office = new OfficeModel();
        office.setType(type);
        office.setName(name);
        office.setNum("0001");
        office.setAddress("Main Street 1");
        office.setPostalCode("08001");
        office.setLocation("Harbour Town");
        PointModel point = new PointModel();
        point.setLat(41.3880);
        point.setLng(2.1710);
        office.setPoint(point);
        return office;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void nearbyOfficesBecomeMarkersOnTheMap() throws Exception {
        deviceAt(41.3870, 2.1700);
        BSMOfficeLocatorActivity activity = openLocator(null);
        HuaweiOfficeLocatorFragment fragment = (HuaweiOfficeLocatorFragment) activity.getSupportFragmentManager()
                .findFragmentById(BaseActivity.VIEW_FRAME);
        AtomicReference<HuaweiMap> map = new AtomicReference<>();
        fragment.mSupportMapFragment.getMapAsync(map::set);
        List<Marker> markers = await(() -> map.get() != null && map.get().getMarkers().size() == 4 ? map.get().getMarkers() : null);

        assertNotNull(markers);
        assertEquals("Central", markers.get(0).getTitle());
        assertEquals(R.drawable.ic_map_pin_office_bs, markers.get(0).getIcon().getResourceId());
        assertEquals(R.drawable.ic_map_pin_atm, markers.get(1).getIcon().getResourceId());
        assertEquals(app.getString(R.string.lng_operations_locator_temporarilyClosed), markers.get(3).getSnippet());
        assertTrue(server.received("officesSearch").contains("41.387"));
    }

    @Test
    public void officesAreFilteredByTypeAndTheFilterTogglesAndClears() throws Exception {
        BSMOfficeLocatorBusinessLogic logic = new BSMOfficeLocatorBusinessLogic(new BSMOfficeLocatorDataProvider());
        AtomicReference<OfficeListModel> shown = new AtomicReference<>();
        logic.requestOffices(new OfficesSearchForm(), (sender, offices) -> shown.set((OfficeListModel) offices), error -> { });
        assertEquals(4, await(shown::get).getOffices().size());

        logic.toggleFilter((sender, offices) -> shown.set((OfficeListModel) offices), BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL);
        assertEquals(3, shown.get().getOffices().size());
        logic.toggleFilter((sender, offices) -> shown.set((OfficeListModel) offices), BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL);
        assertEquals(4, shown.get().getOffices().size());

        logic.applyFilter((sender, offices) -> shown.set((OfficeListModel) offices), BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL);
        logic.clearFilters();
        logic.getNearbyOffices((sender, offices) -> shown.set((OfficeListModel) offices));
        assertEquals(3, shown.get().getOffices().size());
        logic.requestOffices(new OfficesSearchForm(), (sender, offices) -> shown.set((OfficeListModel) offices), error -> { });
        assertEquals(4, await(() -> shown.get().getOffices().size() == 4 ? shown.get() : null).getOffices().size());
    }

    @Test
    public void aFailedSearchReachesTheErrorCallback() throws Exception {
        server.close();
        AtomicReference<Object> failed = new AtomicReference<>();
        AtomicReference<Object> shown = new AtomicReference<>();
        new BSMOfficeLocatorBusinessLogic(new BSMOfficeLocatorDataProvider())
                .requestOffices(new OfficesSearchForm(), (sender, offices) -> shown.set(offices), failed::set);

        assertNotNull(await(failed::get));
        assertEquals(null, shown.get());
    }

    @Test
    public void anOfficeIsToldFromAnAtmAndGetsItsIcon() {
        BSMOfficeLocatorOperation operation = new BSMOfficeLocatorOperation(broker());
        OfficeModel office = office(BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL, "Central");
        OfficeModel atm = office(BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_SABADELL, "Central");

        assertTrue(operation.isOffice(office));
        assertFalse(operation.isOffice(atm));
        assertEquals("O", ((FontIconDrawable) operation.getFontIcon(app, office)).getText());
        assertEquals("A", ((FontIconDrawable) operation.getFontIcon(app, atm)).getText());
    }

    @Test
    public void theOfficeOfTheOperationIsShownWithItsDistance() throws Exception {
        deviceAt(41.3870, 2.1700);
        BSMOfficeLocatorActivity activity = openLocator(BSMOfficeLocatorOperationGuide.buildIsOfficeSetupMap(
                office(BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL, "Central")));
        View row = activity.findViewById(R.id.bsm_office_locator_preview_list_component_item);
        List<String> texts = await(() -> texts(row).size() == 3 ? texts(row) : null);

        assertNotNull(texts);
        assertTrue(texts.get(0).startsWith("Central"));
        assertTrue(texts.get(1).contains("Main Street 1"));
        assertEquals(String.format(Locale.getDefault(), "%d m", 139), texts.get(2));
    }

    @Test
    public void theDevicesLocationIsReported() throws Exception {
        deviceAt(41.3870, 2.1700);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AtomicReference<BaseLatLng> located = new AtomicReference<>();
        BaseIdkLocationManager.LocationReady listener = located::set; // the manager holds it weakly
        IdkLocationFactory.createLocationFactory(activity).requestLocation(listener);

        assertEquals(41.3870, await(located::get).getLatitude(), 1e-9);
    }

    /** The device's geocoding service, answering the addresses a test gives it. */
    @Implements(Geocoder.class)
    public static class GeocodingService {
        static List<Address> addresses;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = GeocodingService.class)
    public void theLocationIsTurnedIntoAnAddressAndACountry() throws Exception {
        Address address = new Address(Locale.getDefault());
        address.setPostalCode("08001");
        address.setCountryCode("ES");
        GeocodingService.addresses = Collections.singletonList(address);
        deviceAt(41.3870, 2.1700);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        AtomicReference<Address> resolved = new AtomicReference<>();
        BaseBsLocationManager.AddressReady addressListener = resolved::set; // the managers hold their listeners weakly
        BsLocationFactory.createLocationFactory(activity).resolveCurrentAddress(addressListener, app);
        AtomicReference<String> country = new AtomicReference<>();
        BaseIdkLocationManager.CountryReady countryListener = country::set;
        IdkLocationFactory.createLocationFactory(activity).resolveCurrentCountry(countryListener, app);
        shadowOf(Looper.getMainLooper()).idle();
        deviceAt(41.3900, 2.1750);

        assertEquals("08001", await(resolved::get).getPostalCode());
        assertEquals("ES", await(country::get));
    }
}
