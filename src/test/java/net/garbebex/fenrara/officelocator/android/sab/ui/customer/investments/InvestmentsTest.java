package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryResponse;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderResponse;
import com.nornedor.api.client.model.servicing.FundMovementsPeriodModel;
import com.nornedor.api.client.model.servicing.IntervenerModel;
import com.nornedor.components.selector.BSMSelectableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMCircleInitialsWithTitleSubtitleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMGenericInfoDetailIconWithBubbleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoGroupViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoSubtitleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.FundMovementsPeriodsHelper;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.SignersAdapter;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.BSMKeyedValidationResult;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.BSMPeriodicalOrderBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.BSMPeriodicalOrderModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.BSMPeriodicalOrderModelPropertyKey;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.BSMPeriodicalOrderRevaluationSelector;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMRecyclerAdapterSavingsList;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingBeneficiaryAdapterRecyclerView;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription.SubscriptionOperativeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** Investments: fund movements, signers, periodical orders, subscriptions and the savings lists. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentsTest {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final String PERCENT = BSMPeriodicalOrderRevaluationSelector.REVALUATION_ANUAL_PERCENT.getValueToString();
    private static final String AMOUNT = BSMPeriodicalOrderRevaluationSelector.REVALUATION_ANUAL_AMOUNT.getValueToString();

    @Test
    public void fundMovementsAreGroupedByPeriod() {
        List<FundMovementsPeriodModel> periods = new Gson().fromJson("[{\"periodType\":\"TODAY\",\"fundMovementsListModel\":"
                + "{\"fundMovementModelList\":[{\"descOperation\":\"Suscripcion\",\"situation\":\"\",\"typeOperation\":\"S\","
                + "\"importe\":{\"value\":\"100,00\",\"currency\":\"EUR\"}}]}},"
                + "{\"periodType\":\"MONTH\",\"periodDate\":\"Octubre 2026\",\"fundMovementsListModel\":{\"fundMovementModelList\":["
                + "{\"descOperation\":\"Reembolso\",\"situation\":\"OK\",\"typeOperation\":\"R\",\"dateOp\":\"12/10/2026\","
                + "\"importe\":{\"value\":\"50,00\",\"currency\":\"EUR\"}},"
                + "{\"descOperation\":\"Traspaso\",\"situation\":\"OK\",\"typeOperation\":\"T\",\"dateOp\":\"03/10/2026\","
                + "\"importe\":{\"value\":\"20,00\",\"currency\":\"EUR\"}}]}}]",
                new TypeToken<List<FundMovementsPeriodModel>>() { }.getType());

        List<Object> items = FundMovementsPeriodsHelper.selectTypesItems(periods);

        assertEquals(5, items.size());
        assertEquals("Today", ((BSMInfoGroupViewModel) items.get(0)).getTitle());
        BSMInfoSubtitleViewModel recent = (BSMInfoSubtitleViewModel) items.get(1);
        assertEquals("Suscripcion", recent.getTitle());
        assertEquals("Pending", recent.getSubtitle());
        assertEquals("Octubre 2026", ((BSMInfoGroupViewModel) items.get(2)).getTitle());
        assertTrue(((BSMInfoSubtitleViewModel) items.get(3)).getSubtitle().endsWith("12"));
        assertEquals("20,00", ((BSMInfoSubtitleViewModel) items.get(4)).getAmount().getValue());
    }

    @Test
    public void signersAreListedByName() {
        ArrayList<IntervenerModel> signers = new ArrayList<>(new Gson().fromJson("[{\"nombre\":\"ANA PEREZ\"},{\"nombre\":\"LUIS GIL\"}]",
                new TypeToken<List<IntervenerModel>>() { }.getType()));
        SignersAdapter adapter = new SignersAdapter(RuntimeEnvironment.getApplication(), signers);
        View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("LUIS GIL", ((TextView) row.findViewById(R.id.listview_holder_item_title)).getText().toString());
        assertFalse(adapter.isEnabled(0));
    }

    private static BSMPeriodicalOrderModel order(String iban, String amount, long start, long end, String type, String value) {
        AccountModel account = new AccountModel();
        account.setIban(iban);
        long now = System.currentTimeMillis();
        return new BSMPeriodicalOrderModel(account, null, null, new AmountModel(amount, "EUR"), new Date(now + start),
                new Date(now + end), null, null, type, null, value, null, null, null, null);
    }

    @Test
    public void periodicalOrderFormChecksEachRule() {
        assertTrue(BSMPeriodicalOrderBusinessLogicHolder.logic.validate(order("ES12", "100,00", DAY, 30 * DAY, PERCENT, "3")).isValid());

        assertErrorOn(order(" ", "100,00", DAY, 30 * DAY, PERCENT, "3"), BSMPeriodicalOrderModelPropertyKey.CASH_ACCOUNT);
        assertErrorOn(order("ES12", "", DAY, 30 * DAY, PERCENT, "3"), BSMPeriodicalOrderModelPropertyKey.IMPORT);
        assertErrorOn(order("ES12", "0,00", DAY, 30 * DAY, PERCENT, "3"), BSMPeriodicalOrderModelPropertyKey.IMPORT);
        assertErrorOn(order("ES12", "100,00", 30 * DAY, DAY, PERCENT, "3"), BSMPeriodicalOrderModelPropertyKey.START_DATE);
        assertErrorOn(order("ES12", "100,00", -2 * DAY, 30 * DAY, PERCENT, "3"), BSMPeriodicalOrderModelPropertyKey.START_DATE);
        assertErrorOn(order("ES12", "100,00", DAY, 30 * DAY, PERCENT, ""), BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT);
        assertErrorOn(order("ES12", "100,00", DAY, 30 * DAY, PERCENT, "120"), BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT);
        assertErrorOn(order("ES12", "100,00", DAY, 30 * DAY, AMOUNT, "0"), BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT);
        assertErrorOn(order("ES12", "100,00", DAY, 30 * DAY, AMOUNT, "diez"), BSMPeriodicalOrderModelPropertyKey.REVALUATION_AMOUNT);
    }

    private static void assertErrorOn(BSMPeriodicalOrderModel model, BSMPeriodicalOrderModelPropertyKey key) {
        BSMKeyedValidationResult result = BSMPeriodicalOrderBusinessLogicHolder.logic.validate(model);
        assertFalse(result.isValid());
        assertEquals(1, result.getErrorMessages().size());
        assertTrue(result.getErrorMessages().containsKey(key));
    }

    private static final class BSMPeriodicalOrderBusinessLogicHolder {
        static final BSMPeriodicalOrderBusinessLogic logic = new BSMPeriodicalOrderBusinessLogic();
    }

    @Test
    public void periodicalOrderIsRegisteredAndQueriedThroughTheApiAndItsPickersBuilt() throws Exception {
        try (BankApiServer server = new BankApiServer()) {
            SabadellApi.setBaseUrl(server.baseUrl());
            BSMPeriodicalOrderBusinessLogic logic = new BSMPeriodicalOrderBusinessLogic();
            AtomicReference<BSMPeriodicalOrderResponse> registered = new AtomicReference<>();
            AtomicReference<BSMPeriodicalOrderQueryResponse> queried = new AtomicReference<>();

            logic.registerPeriodicalOrder(new BSMPeriodicalOrderRequest(), (sender, response) -> registered.set(response), error -> { });
            logic.periodicalOrderQuery(new BSMPeriodicalOrderQueryRequest(), (sender, response) -> queried.set(response), error -> { });

            assertNotNull(com.nornedor.api.client.ApiClientTest.await(registered));
            assertNotNull(com.nornedor.api.client.ApiClientTest.await(queried));
            assertNotNull(server.received("periodicalOrderRegister"));
            List<BSMSelectableItem> pickers = logic.generatePeriodicalOrderFormPickers(
                    Arrays.asList(new Pair<>(1, "Mensual"), new Pair<>(2, "Anual")));
            assertEquals("Anual", pickers.get(1).getItemText());
        } finally {
            SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
        }
    }

    @Test
    public void subscriptionCrossesAParcel() {
        SubscriptionOperativeModel model = new SubscriptionOperativeModel();
        model.setAmountOrder(new AmountModel("300,00", "EUR"));
        model.setTypeOperation("S");
        model.setCodAuthorization("A1");
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SubscriptionOperativeModel back = SubscriptionOperativeModel.CREATOR.createFromParcel(parcel);
        assertEquals("300,00", back.getAmountOrder().getValue());
        assertEquals("S", back.getTypeOperation());
        assertEquals("A1", back.getCodAuthorization());
    }

    private static RecyclerView.ViewHolder bind(androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void savingsAndBeneficiaryListsShowTheirRows() {
        BSMRecyclerAdapterSavingsList savings = new BSMRecyclerAdapterSavingsList(Arrays.asList(
                new BSMInfoDetailViewModel("Plan Ahorro 5", "1.200,00 EUR"),
                new BSMGenericInfoDetailIconWithBubbleViewModel("Plan Futuro", "300,00 EUR", "Nuevo")));
        View first = bind(savings, 0).itemView;
        assertEquals("1.200,00 EUR", ((TextView) first.findViewById(R.id.bsm_info_detail_detail)).getText().toString());
        View second = bind(savings, 1).itemView;
        assertEquals("Nuevo", ((TextView) second.findViewById(R.id.bsm_info_detail_bubble)).getText().toString());

        BSMSavingBeneficiaryAdapterRecyclerView beneficiaries = new BSMSavingBeneficiaryAdapterRecyclerView(Arrays.asList(
                new BSMCircleInitialsWithTitleSubtitleViewModel("Ana Perez", "50 %")));
        View row = bind(beneficiaries, 0).itemView;
        assertEquals("AP", ((TextView) row.findViewById(R.id.bsm_circle_initials)).getText().toString());
        assertEquals("50 %", ((TextView) row.findViewById(R.id.bsm_info_detail_detail)).getText().toString());
    }
}
