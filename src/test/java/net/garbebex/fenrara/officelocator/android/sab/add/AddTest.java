package net.garbebex.fenrara.officelocator.android.sab.add;

import static com.nornedor.api.client.ApiClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.ADD.BSMAddDetailValidationRequest;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.thirdParty.add.ADDModel;
import com.nornedor.api.client.model.thirdParty.add.BSMADDValidationModel;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.officelocator.android.sab.add.detail.BSMAddDetailSecondKeyFragment;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeControllerFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** ADD: the detail token and the validation through the business logic to the API stand-in; the second-key step. */
@RunWith(RobolectricTestRunner.class)
public class AddTest {

    @Test
    public void detailTokenAndValidationComeBackFromTheApi() throws Exception {
        try (BankApiServer server = new BankApiServer()) {
            SabadellApi.setBaseUrl(server.baseUrl());
            BSMAddBusinessLogic logic = new BSMAddBusinessLogic();
            AtomicReference<ADDModel> token = new AtomicReference<>();
            AtomicReference<BSMADDValidationModel> validation = new AtomicReference<>();

            logic.getAddDetailToken(server.baseUrl() + "addDetail", (sender, result) -> token.set(result), null);
            logic.getAddValidation(new BSMAddDetailValidationRequest(), (sender, result) -> validation.set(result), null);

            assertNotNull(await(token));
            assertNotNull(await(validation));
            assertNotNull(server.received("addValidation"));
        } finally {
            SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
        }
    }

    @Test
    public void anUnreachableTokenUrlReachesTheErrorCallback() throws Exception {
        String closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = "http://127.0.0.1:" + socket.getLocalPort() + "/addDetail";
        }
        AtomicReference<ErrorResponse> error = new AtomicReference<>();
        new BSMAddBusinessLogic().getAddDetailToken(closed, (sender, result) -> { }, error::set);
        assertNotNull(await(error));
    }

    @Test
    public void backOnTheSecondKeyStepCancelsOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class)
                .putExtra("any", OperativeControllerFactory.createADD(BaseActivity.VIEW_FRAME, new SecondKeyOperativeModel()));
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BSMAddDetailSecondKeyFragment step = (BSMAddDetailSecondKeyFragment)
                activity.getSupportFragmentManager().findFragmentById(BaseActivity.VIEW_FRAME);
        AtomicInteger cancelled = new AtomicInteger();
        step.setCancelCallback(cancelled::incrementAndGet);

        activity.onBackPressed();
        activity.onBackPressed();

        assertEquals(1, cancelled.get());
        assertFalse(activity.isFinishing());
        assertTrue(step.isAdded());
    }
}
