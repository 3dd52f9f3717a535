package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards;

import static com.nornedor.api.client.ApiClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.tpc.OtpForm;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.BooleanResponseModel;
import com.nornedor.api.client.model.CardModel;

import net.garbebex.fenrara.officelocator.android.sab.ces.dataprovider.CesDataProviderImpl;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.conditions.CardConditionsOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditlimit.CardLimitOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditsplit.CardCreditSplitOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.prepaidreload.CardPrepaidReloadOperativeModel;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
