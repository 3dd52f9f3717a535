package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;
import com.nornedor.components.IDKKeyComponent;
import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.tpv.MerchantModel;
import com.nornedor.api.client.model.tpv.TerminalModel;

import io.card.payment.CardIOActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.accounts.movements.view.viewHolders.SelectionMenuViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeControllerFactory;
import net.garbebex.fenrara.officelocator.android.sab.controller.Step;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.alias.DetailAliasOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.alias.EditAliasFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.TpvOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.TpvResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.BSMCancellationTransferBaseOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.BSMCancellationTransferOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.ordinaryTransfer.BSMCancelTransferOrdinaryBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.card.CardIoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Transfers and accounts: cancellation, card scan, alias, TPV result, the selection row and the transfer model. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {

    /** An alias screen as the app has them: it saves the alias typed. */
    public static class AccountAlias extends EditAliasFragment {
        static String saved;

        @Override
        public void createInfoFields() {
        }

        @Override
        public String getCurrentAlias() {
            return "Nómina";
        }

        @Override
        public void changeAlias() {
            saved = mAlias.getInputEdittext().getText().toString();
        }
    }

    private static CustomerActivity run(OperativeController operative) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class).putExtra("any", operative);
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(CustomerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(BaseActivity.VIEW_FRAME);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void nationalCancellationSendsTheSecondKeySignedOnItsStep() {
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        BSMCancellationTransferOperativeModel model = new BSMCancellationTransferOperativeModel();
        AtomicReference<Object> code = new AtomicReference<>();
        OperationRequestBrokerFactory.getOperationManager().open("transferNationalCancellation",
                Collections.singletonMap(BSMCancellationTransferBaseOperation.OPERATIVE_MODEL, model),
                (OnCreated<Object>) (sender, value, resultCode) -> {
                    code.set(resultCode);
                    BSMNavigationUtils.OpenView(value);
                }, null);
        assertEquals(OnCreated.CreatedResultCode.DidStart, code.get());

        Fragment step = shown(activity);
        assertTrue(step instanceof SecondKeyFragment);
        ViewGroup view = (ViewGroup) step.getView();
        ((IDKKeyComponent) view.getChildAt(0)).setSecondKey("4", "8", "1", "5");
        try {
            findButton(view).performClick();
            fail("the send went past the business logic's hidden class name");
        } catch (Exception stop) {
            assertTrue(stop instanceof ClassNotFoundException);
            assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("retrocessTransfer")
                    && frame.getClassName().equals(BSMCancelTransferOrdinaryBusinessLogic.class.getName())));
        }
        assertEquals("4815", model.getSecondKey());
    }

    @Test
    public void cancellationWithoutItsModelFailsItsSetup() {
        AtomicReference<Object> finished = new AtomicReference<>();
        BSMOperationManager.getInstance().open("transferInternationalCancellation", Collections.emptyMap(),
                (OnCreated<Object>) (sender, value, resultCode) -> { },
                (sender, resultCode, value) -> finished.set(resultCode));
        assertEquals("SetupError", finished.get().toString());
    }

    @Test
    public void cardScanOpensCardIoForItsResult() {
        Fragment fragment = new Fragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "scan").commitNow();

        new CardIoController().openCardIO(fragment);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardIOActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aliasScreenSavesTheAliasTypedOnContinue() {
        OperativeController operative = new OperativeController(BaseActivity.VIEW_FRAME)
                .model(new DetailAliasOperativeModel())
                .addStep(Step.fragment(AccountAlias.class).canGoBack(true));
        CustomerActivity activity = run(operative);
        AccountAlias alias = (AccountAlias) shown(activity);
        assertEquals("Nómina", alias.mAlias.getInputEdittext().getText().toString());

        alias.mAlias.getInputEdittext().setText("Ahorro casa");
        Button continueButton = findButton(activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        continueButton.performClick();

        assertEquals("Ahorro casa", AccountAlias.saved);
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tpvResultShowsTheSaleAtTheEndOfItsOperative() {
        TpvOperativeModel model = new TpvOperativeModel();
        MerchantModel merchant = new MerchantModel();
        merchant.setName("Bar Central");
        merchant.setId("M-77");
        model.setMerchant(merchant);
        TerminalModel terminal = new TerminalModel();
        terminal.setId("T-3");
        model.setTerminal(terminal);
        model.setAmount(new AmountModel("12,50", "EUR"));
        model.setResultOk(true);
        CustomerActivity activity = run(OperativeControllerFactory.createTpv(BaseActivity.VIEW_FRAME, model));
        for (int step = 0; step < 4; step++) {
            activity.getOperativeController().next(activity);
        }

        Fragment result = shown(activity);
        assertTrue(result instanceof TpvResultFragment);
        String shownText = texts(result.getView());
        assertTrue(shownText.contains("Bar Central"));
        assertTrue(shownText.contains("M-77"));
        assertTrue(shownText.contains("T-3"));
    }

    @Test
    public void selectionMenuRowHoldsItsDividerAndText() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.selection_menu_item, new LinearLayout(RuntimeEnvironment.getApplication()), false);
        SelectionMenuViewHolder holder = new SelectionMenuViewHolder(row);
        assertEquals(row.findViewById(R.id.selection_menu_top_divider_line), holder.getDividerLine());
        assertEquals(row.findViewById(R.id.selection_menu_item_textView), holder.getTextView());
    }

    @Test
    public void transferModelCrossesAParcel() {
        TransferOperativeModel model = new TransferOperativeModel();
        AccountModel account = new AccountModel();
        account.setNumber("0081 0200");
        model.setAccount(account);
        model.setSecondKey("1234");
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TransferOperativeModel back = TransferOperativeModel.CREATOR.createFromParcel(parcel);
        assertEquals("0081 0200", back.getAccount().getNumber());
        assertEquals("1234", back.getSecondKey());
    }
}
