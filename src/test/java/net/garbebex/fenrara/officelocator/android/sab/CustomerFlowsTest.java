package net.garbebex.fenrara.officelocator.android.sab;

import static com.nornedor.api.client.ApiClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogRequest;
import com.nornedor.api.client.model.bridgeactivitylog.BridgeActivityLogResponse;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.officelocator.android.sab.confirmation.businesslogic.GenericConfirmationSignDataBusinessLogicImpl;
import net.garbebex.fenrara.officelocator.android.sab.confirmation.model.GenericConfirmationSignDataViewModel;
import net.garbebex.fenrara.officelocator.android.sab.confirmation.presenter.GenericConfirmationSignDataPresenterImpl;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.BSMAdvanceAppointmentOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.ui.AdvanceAppointmentActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.ui.AdvanceAppointmentDataFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile.EditProfileOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.util.ValidatorViewsVoteDelegation;
import net.garbebex.fenrara.officelocator.android.sab.ui.html.model.OperationDataModel;
import net.garbebex.fenrara.officelocator.android.sab.utils.bridgeactivitylog.BridgeActivityLogBusinessLogicImpl;
import net.garbebex.fenrara.officelocator.android.sab.utils.bridgeactivitylog.BridgeActivityLogDataProviderImpl;
import net.garbebex.fenrara.officelocator.android.sab.wizard.util.BSMWizardObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** The customer flows' screens, checks and calls: confirmation data, advance appointment, profile, vote delegation, bridge log, WebView. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFlowsTest {

    @Test
    public void confirmAndSignScreenShowsTheTextFieldsOfItsData() {
        Map<String, Object> navigation = new LinkedHashMap<>();
        navigation.put("Amount", "12,00 EUR");
        navigation.put("Account", "0081 0001");
        navigation.put("count", 3);
        GenericConfirmationSignDataBusinessLogicImpl logic = new GenericConfirmationSignDataBusinessLogicImpl();
        AtomicReference<GenericConfirmationSignDataViewModel> shown = new AtomicReference<>();

        new GenericConfirmationSignDataPresenterImpl(logic, null, navigation, shown::set).getData();

        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Amount", "12,00 EUR");
        expected.put("Account", "0081 0001");
        assertEquals(expected, shown.get().getFields());
        assertEquals(3, navigation.size());
    }

    @Test
    public void advanceAppointmentActivityShowsItsOperationsFirstStepOrCloses() {
        BSMAdvanceAppointmentOperation operation = new BSMAdvanceAppointmentOperation(null);
        // The extra's key is a hidden string, which comes out as "" at run time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceAppointmentActivity.class)
                .putExtra("", BSMWizardObjectWrapper.pushObject(operation)).putExtra("office", "0081");
        AdvanceAppointmentActivity activity = Robolectric.buildActivity(AdvanceAppointmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment first = activity.getSupportFragmentManager().findFragmentById(BaseActivity.VIEW_FRAME);
        assertTrue(first instanceof AdvanceAppointmentDataFragment);
        assertEquals("0081", first.getArguments().getString("office"));
        assertSame(operation, activity.getOperation());

        AdvanceAppointmentActivity without = Robolectric.buildActivity(AdvanceAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvanceAppointmentActivity.class)).setup().get();
        assertTrue(without.isFinishing());
    }

    @Test
    public void editProfileDataCrossesBetweenSteps() {
        EditProfileOperativeModel model = new EditProfileOperativeModel();
        model.setAlternativePhone("600000000");
        model.setEmailPersonalAddress("ana@example.org");
        model.setRobinson(true);
        model.setSecondKey("1234");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(model, 0);
        parcel.setDataPosition(0);
        EditProfileOperativeModel read = parcel.readParcelable(EditProfileOperativeModel.class.getClassLoader());
        assertEquals("600000000", read.getAlternativePhone());
        assertEquals("ana@example.org", read.getEmailPersonalAddress());
        assertTrue(read.isRobinson());
        assertEquals("1234", read.getSecondKey());

        model.setVTPCPassword("s3cr3t-pass");
        assertFalse("the password is not printed", model.toString().contains("s3cr3t-pass"));

        OperationDataModel operationData = new OperationDataModel();
        operationData.setOperation("transfers");
        operationData.setPersonNumber("0012345");
        operationData.setReferOTP("OTP-9");
        parcel.setDataPosition(0);
        parcel.writeParcelable(operationData, 0);
        parcel.setDataPosition(0);
        OperationDataModel readData = parcel.readParcelable(OperationDataModel.class.getClassLoader());
        parcel.recycle();
        assertEquals("transfers", readData.getOperation());
        assertEquals("0012345", readData.getPersonNumber());
        assertEquals("OTP-9", readData.getReferOTP());
    }

    @Test
    public void voteDelegationFieldsShowTheirErrors() {
        ValidatorViewsVoteDelegation validator = ValidatorViewsVoteDelegation.getValidateValuesViews();
        assertTrue(validator.areEqualItemSelectedAndItemDefaultSpinner("Choose", "Choose"));
        assertFalse(validator.areEqualItemSelectedAndItemDefaultSpinner("Choose", "Ana"));
        assertFalse(validator.areEqualItemSelectedAndItemDefaultSpinner("", ""));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView error = new TextView(activity);
        validator.showMessageErrorTextForEditText(activity, error, true);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.lng_errors_fieldValidation_generic), error.getText().toString());
        validator.showMessageErrorTextForSpinner(activity, error, "Pick one", false);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void bridgeActivityIsLoggedOnTheServer() throws Exception {
        try (BankApiServer server = new BankApiServer()) {
            SabadellApi.setBaseUrl(server.baseUrl());
            AtomicReference<BridgeActivityLogResponse> answer = new AtomicReference<>();
            new BridgeActivityLogBusinessLogicImpl(new BridgeActivityLogDataProviderImpl(server.baseUrl(), RuntimeEnvironment.getApplication()))
                    .logActivity(new BridgeActivityLogRequest(), answer::set, error -> { });
            assertNotNull(await(answer));
            assertNotNull(server.received("logBridgeActivity"));
        } finally {
            SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
        }
    }

    @Test
    public void webViewClientDoesNotLoadPagesWithABadCertificate() {
        AtomicBoolean proceeded = new AtomicBoolean();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded.set(true);
            }
        };
        new BSMWebViewClient(RuntimeEnvironment.getApplication()).onReceivedSslError(null, handler, null);
        assertFalse(proceeded.get());
    }
}
