package net.garbebex.fenrara.officelocator.android.sab.insurances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.nornedor.api.client.ApiClientTest;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.insurances.landing.BSMInsurancesLandingPageRequest;
import com.nornedor.api.client.model.UrlResponse;
import com.nornedor.api.client.model.insurances.GlobalPPPModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.ui.BSMCoatSliderViewModel;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.ui.BSMFundingBoundariesSimulatorViewModel;
import net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.BSMInsurancesLandingPageTutorialGuide;
import net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.businessLogic.BSMInsurancesLandingPageBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.factory.InsuranceFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.BaseInsurance;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** Insurance summary per category, the direct-insurance landing page and the funding-boundaries simulator. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceFinancingTest {

    @Test
    public void homeCategorySummarisesAPlan() {
        GlobalPPPModel plan = new Gson().fromJson("{\"insuranceslist\":{\"home\":[{\"num\":\"1\",\"bonifPer\":\"0.5\",\"productDesc\":\"Hogar\","
                + "\"description\":\"Hogar plus\",\"contract\":\"C-1\"},{\"num\":\"2\",\"bonifPer\":\"0\",\"productDesc\":\"Hogar 2\","
                + "\"description\":\"Hogar basico\",\"contract\":\"C-2\"}]}}", GlobalPPPModel.class);
        BaseInsurance home = new InsuranceFactory().createInsurance(Home.ID);

        BSMPieChartPortionComponent portion = home.getPieChartPortionForInsurance(plan);
        assertTrue(portion.isHasInfo());
        assertEquals(2, home.getInsuranceSize(plan));
        assertTrue(home.getTitle(Arrays.asList(plan), 0, "Tienes").contains("2"));
        assertNotNull(home.getLeftIconf(RuntimeEnvironment.getApplication()));
        assertEquals(2, home.createDataForRecyclerViewInsuranceTab(plan.getInsuranceslist()).size());
    }

    @Test
    public void landingPageUrlComesFromTheApiIntoItsSetup() throws Exception {
        try (BankApiServer server = new BankApiServer()) {
            SabadellApi.setBaseUrl(server.baseUrl());
            AtomicReference<UrlResponse> answer = new AtomicReference<>();

            new BSMInsurancesLandingPageBusinessLogic().getUrlDirectInsurancesLanding(new BSMInsurancesLandingPageRequest(),
                    (sender, response) -> answer.set(response), error -> { });

            String url = ApiClientTest.await(answer).getUrl();
            assertEquals("https://seguros.example.test/directo", url);
            Map<String, Object> setup = BSMInsurancesLandingPageTutorialGuide.buildSetupMap(url);
            assertTrue(setup.containsValue(url));
        } finally {
            SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
        }
    }

    @Test
    public void simulatorKeepsItsStateAcrossAParcel() {
        BSMFundingBoundariesSimulatorViewModel simulator = new BSMFundingBoundariesSimulatorViewModel();
        simulator.setSliderModel(new BSMCoatSliderViewModel(3, 24, 12));
        simulator.setHeaderCollapsed(true);
        HashMap<String, String> texts = new HashMap<>();
        texts.put("amount", "6.000,00");
        simulator.setTexts(texts);
        Parcel parcel = Parcel.obtain();
        simulator.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        BSMFundingBoundariesSimulatorViewModel back = BSMFundingBoundariesSimulatorViewModel.CREATOR.createFromParcel(parcel);

        assertEquals(12, back.getSliderModel().getSelected());
        assertEquals(24, back.getSliderModel().getMaximum());
        assertTrue(back.isHeaderCollapsed());
        assertEquals("6.000,00", back.getTexts().get("amount"));
    }
}
