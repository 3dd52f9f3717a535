package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards;

import static com.nornedor.api.client.ApiClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;
import com.google.gson.Gson;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.tpc.OtpForm;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.BooleanResponseModel;
import com.nornedor.api.client.model.CardModel;
import com.nornedor.api.client.model.cards.CardPaymentModeModel;
import com.nornedor.api.client.model.cards.CardFeeModel;

import net.garbebex.fenrara.officelocator.android.sab.ces.dataprovider.CesDataProviderImpl;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.BaseFooterButtonActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.conditions.CardConditionsOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditlimit.CardLimitOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditsplit.CardCreditSplitOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.BSMPaymentFormLastSettlementCardOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.BSMPaymentFormLastSettlementCommonOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models.BSMPaymentFormConfirmationModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.prepaidreload.CardPrepaidReloadOperativeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** Card jobs: the payment-form change through its steps, the card operatives' models, the OTP/TPC check. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    private BankApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankApiServer();
        SabadellApi.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.close();
        SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
    }

    private static CardFeeModel fee(String value, boolean featured, String description) {
        CardFeeModel fee = new CardFeeModel();
        fee.setAmount(new AmountModel(value, "EUR"));
        fee.setFeatured(featured);
        fee.setDescription(description);
        return fee;
    }

    private static View content(BaseActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(BaseActivity.VIEW_FRAME).getView();
    }

    @Test
    public void paymentFormIsChangedThroughItsSteps() throws Exception {
        Robolectric.buildActivity(CustomerActivity.class).setup();
        Map<String, Object> props = new HashMap<>();
        props.put(BSMPaymentFormLastSettlementCardOperation.FEES,
                Arrays.asList(fee("50,00", true, null), fee("120,00", false, "All of it")));
        AtomicReference<Object> operation = new AtomicReference<>();
        AtomicReference<Intent> first = new AtomicReference<>();
        OperationRequestBrokerFactory.getOperationManager().open(BSMPaymentFormLastSettlementCardOperation.NAME, props,
                (OnCreated<Object>) (sender, value, code) -> {
                    operation.set(sender);
                    if (value instanceof Intent) {
                        first.set((Intent) value);
                    } else if (value instanceof Fragment) {
                        BSMNavigationUtils.OpenView(value);
                    }
                }, (OnFinished) (sender, code, value) -> { });
        assertNotNull(first.get());

        BaseFooterButtonActivity steps = Robolectric.buildActivity(BaseFooterButtonActivity.class, first.get()).setup().get();
        ViewGroup tiles = (ViewGroup) content(steps);
        assertEquals(3, tiles.getChildCount());
        tiles.getChildAt(0).performClick();

        ViewGroup confirmation = (ViewGroup) content(steps);
        assertTrue(((TextView) confirmation.getChildAt(1)).getText().toString().startsWith("50,00"));
        confirmation.getChildAt(confirmation.getChildCount() - 1).performClick();

        ViewGroup secondKey = (ViewGroup) content(steps);
        secondKey.getChildAt(1).performClick();
        BSMPaymentFormLastSettlementCommonOperation paymentForm = (BSMPaymentFormLastSettlementCommonOperation) operation.get();
        for (int i = 0; i < 250 && paymentForm.getCurrentStep() < BSMPaymentFormLastSettlementCommonOperation.RESULT_OPERATION_STEP; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(BSMPaymentFormLastSettlementCommonOperation.RESULT_OPERATION_STEP, paymentForm.getCurrentStep());
        CardFeeModel sent = new Gson().fromJson(server.received("cardPaymentFormChange"), CardFeeModel.class);
        assertEquals("50,00", sent.getAmount().getValue());
        assertTrue(sent.isFeatured());

        CardPaymentModeModel percentage = new CardPaymentModeModel();
        percentage.setId(""); // the percentage mode's id, a hidden string, comes out empty
        percentage.setAmount(new AmountModel("10", null));
        assertTrue(paymentForm.formatPaymentModel(percentage).startsWith("10"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T throughParcel(T model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(model, 0);
        parcel.setDataPosition(0);
        T copy = parcel.readParcelable(model.getClass().getClassLoader());
        parcel.recycle();
        return copy;
    }

    @Test
    public void cardOperativesCarryTheirDataAcrossSteps() {
        CardModel card = new CardModel();
        CardConditionsOperativeModel conditions = new CardConditionsOperativeModel();
        conditions.setCard(card);
        conditions.setPaymentModeCode("F");
        conditions.setDualityIndicator(true);
        conditions.setOperationCode("OP1");
        CardConditionsOperativeModel conditionsCopy = throughParcel(conditions);
        assertNotNull(conditionsCopy.getCardModel());
        assertEquals("F", conditionsCopy.getPaymentModeCode());
        assertTrue(conditionsCopy.isDualityIndicator());
        assertEquals("OP1", conditionsCopy.getOperationCode());

        CardLimitOperativeModel limit = new CardLimitOperativeModel();
        limit.setLimitType("ATM");
        limit.setLimitAmount(new AmountModel("300", "EUR"));
        CardLimitOperativeModel limitCopy = throughParcel(limit);
        assertEquals("ATM", limitCopy.getLimitType());
        assertEquals("300", limitCopy.getLimitAmount().getValue());

        CardCreditSplitOperativeModel split = new CardCreditSplitOperativeModel();
        split.setCreditCard(card);
        split.setPaymentType("P");
        split.setPtorete("12");
        CardCreditSplitOperativeModel splitCopy = throughParcel(split);
        assertNotNull(splitCopy.getCreditCard());
        assertEquals("P", splitCopy.getPaymentType());
        assertEquals("12", splitCopy.getPtorete());

        CardPrepaidReloadOperativeModel reload = new CardPrepaidReloadOperativeModel();
        reload.setCard(card);
        reload.setReloadAmount(new AmountModel("20", "EUR"));
        reload.setContractNumber("0001");
        CardPrepaidReloadOperativeModel reloadCopy = throughParcel(reload);
        assertNotNull(reloadCopy.getCardModel());
        assertEquals("20", reloadCopy.getReloadAmount().getValue());
        assertEquals("0001", reloadCopy.getContractNumber());

        BSMPaymentFormConfirmationModel confirmation = new BSMPaymentFormConfirmationModel();
        LinkedHashMap<String, String> operationData = new LinkedHashMap<>();
        operationData.put("Card", "**** 1234");
        operationData.put("Mode", "Monthly");
        confirmation.setOperationData(operationData);
        confirmation.setContractData(new LinkedHashMap<>(operationData));
        confirmation.setInfoMessage("Applied next month");
        BSMPaymentFormConfirmationModel confirmationCopy = throughParcel(confirmation);
        assertEquals(Arrays.asList("Card", "Mode"), new ArrayList<>(confirmationCopy.getOperationData().keySet()));
        assertEquals(operationData, confirmationCopy.getContractData());
        assertEquals("Applied next month", confirmationCopy.getInfoMessage());
    }

    @Test
    public void workWaitingForAnActivityMayWaitForAnother() {
        Robolectric.buildActivity(Activity.class).setup();
        List<String> ran = new ArrayList<>();
        BSMNavigationUtils.waitForActivity(FragmentActivity.class, steps -> {
            ran.add("steps");
            BSMNavigationUtils.waitForActivity(CustomerActivity.class, home -> ran.add("home"));
        });
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Robolectric.buildActivity(CustomerActivity.class).setup();
        assertEquals(Arrays.asList("steps", "home"), ran);
    }

    @Test
    public void otpTpcGenerationIsTrueWhenTheServerGivesAnOtpType() throws Exception {
        AtomicReference<BooleanResponseModel> answer = new AtomicReference<>();
        new CesDataProviderImpl(server.baseUrl(), RuntimeEnvironment.getApplication())
                .isOtpTpcGeneration(new OtpForm(), (sender, result) -> answer.set(result), error -> { });
        assertTrue(await(answer).isResult());
        assertNotNull(server.received("otpTpcGeneration"));
    }
}
