package net.garbebex.fenrara.officelocator.android.sab.ui.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Build;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.ParamsModel;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.digitalevents.BSMCordovaBridgeWebView;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.digitalevents.BSMFixedBridgedWebView;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.enrollment.EnrollmentHeaderDelegate;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.error.ErrorCallDirectOfficeFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.error.GenericErrorFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents.BSMCordovaThirdPartyIntegrationBridge;
import net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents.BSMFixedDigitalEventsThirdPartyIntegrationsBridge;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.LauncherActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.modal.ModalActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.VtpcBannerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Error buttons and screens, the enrollment header, the digital-event banners and the VTPC banner. */
@RunWith(RobolectricTestRunner.class)
public class ErrorsAndBannersTest {

    private static ErrorResponse error(String json) {
        return new Gson().fromJson(json, ErrorResponse.class);
    }

    @Test
    public void sessionErrorButtonTakesTheUserBackToTheLauncher() {
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        OnButtonErrrorSessionDefaultClick handler = new OnButtonErrrorSessionDefaultClick(activity);
        new OnButtonErrrorSessionDefaultClick(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        handler.onClick(activity, error("{\"sessionExpired\":true}"));
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ActivityController<FragmentActivity> closed = Robolectric.buildActivity(FragmentActivity.class).setup();
        new OnButtonErrrorSessionDefaultClick(closed.get());
        WeakReference<FragmentActivity> closedActivity = new WeakReference<>(closed.pause().stop().destroy().get());
        closed = null;
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20 && closedActivity.get() != null; i++) {
            System.gc();
        }
        assertNull("a handler keeps no closed activity alive", closedActivity.get());
    }

    @Test
    public void defaultErrorButtonRecordsTheErrorAndItsAction() {
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        OnButtonErrrorDefaultClick handler = new OnButtonErrrorDefaultClick(activity);
        new OnButtonErrrorDefaultClick(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        handler.onClick(activity, error("{\"operationCta\":\"transfers\"}"));
        assertTrue(activity.isErrorProduced());
        assertEquals("transfers", activity.getErrorAction());
    }

    @Test
    public void callOfficeErrorScreenClosesItsModalAndOpensTheDialer() {
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class).setup().get();
        ErrorCallDirectOfficeFragment screen = new ErrorCallDirectOfficeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(GenericErrorFragment.GENERIC_ERROR_MODEL_NAME, error("{\"message\":\"No disponible\",\"labelCta\":\"Llamar\"}"));
        screen.setArguments(arguments);
        modal.getSupportFragmentManager().beginTransaction().replace(BaseActivity.VIEW_FRAME, screen).commitNow();

        Button footer = (Button) ((ViewGroup) screen.getView()).getChildAt(1);
        assertEquals("Llamar", footer.getText().toString());
        footer.performClick();

        assertTrue(modal.isFinishing());
        assertEquals(Intent.ACTION_DIAL, shadowOf(modal).getNextStartedActivity().getAction());
    }

    @Test
    public void enrollmentHeaderShowsTheDevice() {
        ViewGroup header = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.enrollment_header, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        EnrollmentHeaderDelegate delegate = new EnrollmentHeaderDelegate(header);
        delegate.fillViews(RuntimeEnvironment.getApplication());
        assertEquals(Build.MODEL, delegate.mSelectedDevice.getText().toString());
        assertFalse(header.findViewById(R.id.enrollment_header_iv).isEnabled());
    }

    @Test
    public void fixedBannerOpensItsOperationShowsAndTracksItsLinks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BSMFixedBridgedWebView banner = new BSMFixedBridgedWebView(activity);
        activity.setContentView(banner);
        BSMFixedDigitalEventsThirdPartyIntegrationsBridge bridge = new BSMFixedDigitalEventsThirdPartyIntegrationsBridge(activity);
        bridge.setBsmBridgedWebView(banner);

        bridge.showBanner("{\"positionscreen\":\"bottom\"}");
        assertTrue(banner.isShowBannerCalled());
        assertEquals("bottom", banner.getPositionAndAnimationParams().getPositionScreen());

        bridge.open("{\"operation\":\"transfers\",\"href\":\"https://example.test/promo\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("transfers", ((ParamsModel) started.getExtras().get(started.getExtras().keySet().iterator().next())).getOperationName());
        assertEquals("https://example.test/promo", banner.getTrackedUrl());
    }

    @Test
    public void cordovaBannerHidesItsDismissControl() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BSMCordovaThirdPartyIntegrationBridge bridge = new BSMCordovaThirdPartyIntegrationBridge(activity);
        BSMCordovaBridgeWebView page = new BSMCordovaBridgeWebView(activity);
        bridge.setBsmCordovaBridgedWebView(page);
        bridge.dismiss("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isComponentDismissHidden());
    }

    @Test
    public void secondKeyBannerShowsItsTextsAndExpandsItsHelp() {
        LinearLayout banner = (LinearLayout) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.view_banner_notification_second_key, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        VtpcBannerController controller = new VtpcBannerController(banner, new FrameLayout(RuntimeEnvironment.getApplication()),
                VtpcBannerController.BANNER_SECOND_KEY);
        AtomicBoolean expanded = new AtomicBoolean();
        controller.renderVTPCSecondKeyBanner("Firma", "Arrastra el código", 0, "482913", 0, "SMS", 0, "Ayuda",
                () -> expanded.set(true));

        banner.findViewById(R.id.view_banner_notification_help_text_tv).performClick();
        assertTrue(expanded.get());
        assertEquals("Firma", ((TextView) banner.findViewById(R.id.view_banner_notification_title_tv)).getText().toString());
    }
}
