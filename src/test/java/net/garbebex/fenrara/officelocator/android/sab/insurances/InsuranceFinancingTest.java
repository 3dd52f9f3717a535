package net.garbebex.fenrara.officelocator.android.sab.insurances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.google.gson.Gson;
import com.nornedor.api.client.ApiClientTest;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.insurances.landing.BSMInsurancesLandingPageRequest;
import com.nornedor.api.client.model.UrlResponse;
import com.nornedor.api.client.model.ParamsModel;
import com.nornedor.api.client.model.insurances.GlobalPPPModel;
import com.nornedor.api.client.model.insurances.InsuranceAggregatorModel;
import com.nornedor.api.client.model.insurances.PPPsModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeControllerFactory;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.controller.BSMFundingBoundariesEnterpriseBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.ui.BSMCoatSliderViewModel;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.ui.BSMFundingBoundariesSimulatorViewModel;
import net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.BSMInsurancesLandingPageTutorialGuide;
import net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.businessLogic.BSMInsurancesLandingPageBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.factory.InsuranceFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.BaseInsurance;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Home;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Life;
import net.garbebex.fenrara.officelocator.android.sab.ui.html.model.OperationDataParametersModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void insuranceDetailGoesToTheCustomerAreaWithTheSelectedInsurance() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class)
                .putExtra("operative", OperativeControllerFactory.createInsurance(BaseActivity.VIEW_FRAME));
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class, start).setup().get();
        PPPsModel insurance = new PPPsModel();
        insurance.setContract("C-1");
        insurance.setDetailAllowed(true);
        InsuranceAggregatorModel mine = new InsuranceAggregatorModel();
        mine.setLife(Arrays.asList(insurance));

        new InsuranceFactory().createInsurance(Life.ID).navigateToInsuranceDetailMyInsurancesHtml5(activity, mine, "C-1");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        OperationDataParametersModel parameters = next.getParcelableExtra("operationParameters");
        assertEquals("C-1", parameters.getSelectedInsurance().getContractNumber());
        // The operation's name is hidden: the customer area opens it through the operation manager, which knows none.
        ParamsModel params = next.getParcelableExtra("params");
        assertEquals("", params.getOperationBlock());
        Robolectric.buildActivity(CustomerActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enterpriseDestinationsCollapseUnderTheirHiddenKey() {
        // Each destination's key is hidden (""), so each one replaces the one before it.
        assertEquals(Collections.singletonList(Translator.t(R.string.lng_operations_fundingBoundaries_destination_makeRepairs)),
                new BSMFundingBoundariesEnterpriseBusinessLogic().getDestinations());
    }
}
