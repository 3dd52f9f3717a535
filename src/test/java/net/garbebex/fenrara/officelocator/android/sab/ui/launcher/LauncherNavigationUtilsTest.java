package net.garbebex.fenrara.officelocator.android.sab.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeControllerFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.FingerprintActivationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.FingerprintOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.VTPCOfflineFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.agent.SupportActionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.login.LoginFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.newcustomer.NewCustomerFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.OfficeLocatorFragment;

/** The home screen's buttons and the login's hand-over to the customer area. */
@RunWith(RobolectricTestRunner.class)
public class LauncherNavigationUtilsTest {

    private final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

    private Fragment press(int button) {
        launcher.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher.getSupportFragmentManager().findFragmentById(BaseActivity.VIEW_FRAME);
    }

    @Test
    public void newCustomerButtonShowsTheNewCustomerScreen() {
        assertTrue(press(R.id.home_new_customer) instanceof NewCustomerFragment);
    }

    @Test
    public void vtpcOfflineButtonShowsTheOfflineKeyScreen() {
        assertTrue(press(R.id.home_vtpc_offline) instanceof VTPCOfflineFragment);
    }

    @Test
    public void supportButtonShowsTheSupportActions() {
        assertTrue(press(R.id.home_support) instanceof SupportActionsFragment);
    }

    @Test
    public void officeLocatorButtonShowsTheOfficeLocator() {
        assertTrue(press(R.id.home_office_locator) instanceof OfficeLocatorFragment);
    }

    @Test
    public void loginAfterTheOperateButtonHandsTheOperativeToTheCustomerArea() {
        assertTrue(press(R.id.home_operate) instanceof LoginFragment);

        OperativeController operative = OperativeControllerFactory.fingerPrintOperativeController(BaseActivity.VIEW_FRAME,
                new FingerprintOperativeModel());
        LauncherNavigationUtils.onLogin(launcher, 0, null, new LoginExtrasFragment(), operative,
                false, false, false, null, false, false, false);

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), started.getComponent().getClassName());
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class, started).setup().get();
        assertTrue(customer.getSupportFragmentManager().findFragmentById(BaseActivity.VIEW_FRAME) instanceof FingerprintActivationFragment);
    }
}
