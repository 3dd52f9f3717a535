package net.garbebex.fenrara.officelocator.android.sab.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornedor.api.client.model.saving.SavingModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingBeneficiaryInfoFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingInfoDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.model.BSMSavingsListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** An operative from the factory runs in CustomerActivity, step by step, back and home. */
@RunWith(RobolectricTestRunner.class)
public class OperativeControllerTest {

    private static Fragment shown(CustomerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(BaseActivity.VIEW_FRAME);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View findBeneficiaries(View view) {
        if (view instanceof LinearLayout && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findBeneficiaries(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savingDetailOperativeRunsItsStepsInCustomerActivity() {
        BSMSavingsListModel model = new BSMSavingsListModel();
        model.setSelectedSavingModel(new Gson().fromJson(
                "{\"productDescription\":\"Plan Ahorro 5\",\"owner\":\"ANA PEREZ\",\"beneficiaryCode\":\"X\"}", SavingModel.class));
        OperativeController operative = OperativeControllerFactory.createSavingInfoDetail(BaseActivity.VIEW_FRAME, model);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class).putExtra("any", operative);

        ActivityController<CustomerActivity> controller = Robolectric.buildActivity(CustomerActivity.class, intent).setup();
        CustomerActivity activity = controller.get();

        Fragment first = shown(activity);
        assertTrue(first instanceof BSMSavingInfoDetailFragment);
        assertTrue(showsText(first.getView(), "Plan Ahorro 5"));
        assertTrue(showsText(first.getView(), "ANA PEREZ"));

        findBeneficiaries(first.getView()).performClick();
        assertTrue(shown(activity) instanceof BSMSavingBeneficiaryInfoFragment);

        activity.onBackPressed();
        assertTrue(shown(activity) instanceof BSMSavingInfoDetailFragment);

        activity.getOperativeController().backToHome(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheResultStepGoesToTheBackToHomeStep() {
        OperativeController operative = OperativeControllerFactory.createChangeAlias(
                BSMSavingInfoDetailFragment.class, BaseActivity.VIEW_FRAME, new BSMSavingsListModel());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class).putExtra("any", operative);
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        OperativeController running = activity.getOperativeController();

        running.next(activity);
        assertTrue(running.getCurrentStep().hasResult());
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof BSMSavingInfoDetailFragment);
        assertEquals(false, activity.isFinishing());
    }
}
