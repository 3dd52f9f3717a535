/*
 * Runs an abstract, multi-step wizard for choosing how a card's last settlement will be paid:
 * import selection, then confirmation, then a second-key signature, then a separate result
 * operation. The shared currentStep counter drives everything. nextStep advances it, and then
 * either getCurrentFragment builds the screen for the new step and openFragment hands it to the
 * stored onCreated callback, or the flow leaves for the result operation. setup must run before
 * any ticket is tapped, because it creates selectedFee, which the click listeners fill in and the
 * confirmation and result steps read. open must run before openFragment or close, since it stores
 * the callbacks they invoke. Subclasses supply the view models, the second-key model, the
 * analytics tags and the API call.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.cards.CardFeeModel;
import com.nornedor.api.client.model.cards.CardPaymentModeModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import integrity.ArithOps;
import integrity.ArithHelper;
import integrity.ArithOps2;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.grid.BSMSimpleDecoratorGridModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.grid.BSMTicketSplitGridViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.models.BSMRectangularHighlightedDecoratorModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.models.BSMTicketSplitDecoratorModelInterface;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.models.BSMTicketSplitViewRightLabelModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmountFormatter;
import net.garbebex.fenrara.officelocator.android.sab.navigation.ActivityRunnable;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMBaseFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.BaseFooterButtonActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models.BSMPaymentFormConfirmationModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models.BSMPaymentsFormImportSelectionViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.result.BSMResultOperationSetup;
import net.garbebex.fenrara.officelocator.android.sab.utils.DialogUtils;
import net.garbebex.fenrara.officelocator.android.sab.wizard.util.BSMWizardObjectWrapper;

/**
 * Extends BaseOperation, so the operation broker drives it through setup, open, isBlocked and
 * request; the wizard navigation methods are called by the fragments that receive this instance.
 */
public abstract class BSMPaymentFormLastSettlementCommonOperation extends BaseOperation {

    /**
     * Step indices compared against currentStep. The flow runs 0 import selection, 1 confirmation,
     * 2 second key and 3 result. Reaching 3 in nextStep opens the result operation instead of a
     * fragment.
     */
    public static final int CONFIRMATION_OPERATION_STEP = 1;
    public static final int IMPORT_SELECTION_OPERATION_STEP = 0;
    public static final int RESULT_OPERATION_STEP = 3;
    public static final int SECOND_KEY_OPERATION_STEP = 2;
    public static final int FIRST_POSITION = 0;
    /**
     * Initial value of steps; steps is only read and written through its accessors here and is not
     * used by nextStep or close.
     */
    public static final int TOTAL_STEPS = 3;
    /**
     * Passed to the footer activity's step bar when the second-key screen is built.
     */
    public static final int STEP_FOR_SECOND_KEY_STEP_BAR = 3;
    /**
     * Returned by getHighlightedAmount when no featured ticket has recorded highlightedAmount.
     */
    private static final float DEFAULT_HIGHLIGHTED_AMOUNT = 30.0f;

    /**
     * Final and assigned once in the static initializer below.
     */
    public static final String PAYMENT_MODE_TOTAL_AMOUNT;

    public static final String PAYMENT_MODE_PERCENTAGE;
    public static final String PAYMENT_MODE_FIXED_AMOUNT;
    /**
     * currentStep starts at 0 (the int default), so a fresh instance begins at the import
     * selection step.
     */
    private int steps = TOTAL_STEPS;
    private int currentStep;
    /**
     * Created empty in setup and then mutated in place by the ticket click listeners and
     * openCustomImport; it is read by the confirmation model and goToResultOperation.
     */
    private CardFeeModel selectedFee;
    private OnCreated<?> onCreatedCallback;
    private OnFinished onFinishedCallback;
    private OnError onErrorCallback;
    /**
     * Set by createTicketViewModel or setViewModel whenever a featured ticket is built, so the
     * last featured ticket built wins; parsed by getHighlightedAmount.
     */
    private String highlightedAmount;
    private String totalAmount;

    static {
        // Payment mode identifiers are stored encoded and decoded at class load
        short totalKey = (short) (SplitMixRandom.nextKey() ^ 0x3e92);
        // The array is sized to the input's length, but only the filled prefix, counted by
        // totalIndex, becomes the string.
        int[] totalChars = new int["".length()];
        CharCursor totalCursor = new CharCursor("");
        int totalIndex = 0;
        while (totalCursor.hasNext()) {
            int current = totalCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is decoded by its Codec, raised by three times the key plus its own
            // position, and re-encoded; for key k, the character at index 2 becomes decode(c) + 3k
            // + 2.
            totalChars[totalIndex] = codec.encode(totalKey + totalKey + totalKey + totalIndex + codec.decode(current));
            totalIndex++;
        }
        PAYMENT_MODE_TOTAL_AMOUNT = new String(totalChars, 0, totalIndex);
        // The other two mode constants come from library decode helpers, each seeded with keys
        // drawn from SplitMixRandom.
        PAYMENT_MODE_PERCENTAGE = ArithOps2.decode("", (short) (SplitMixRandom.nextKey() ^ 0x2d6),
                (short) (SplitMixRandom.nextKey() ^ 0x42c0));
        PAYMENT_MODE_FIXED_AMOUNT = PayloadLoader.decode("", (short) (SplitMixRandom.nextKey() ^ 0xbbb));
    }

    /**
     * Passes the broker to BaseOperation; no wizard state is set until setup runs.
     */
    public BSMPaymentFormLastSettlementCommonOperation(OperationRequestBroker operationRequestBroker) {
        super(operationRequestBroker);
    }

    /**
     * Requires selectedFee to carry an amount, which the ticket click listeners set before
     * nextStep reaches the confirmation step.
     */
    public BSMPaymentFormConfirmationModel getConfirmationViewModel() {
        BSMPaymentFormConfirmationModel model = new BSMPaymentFormConfirmationModel();
        model.setGenericTitle(Translator.t(R.string.lng_operations_paymentFormLastSettlement_payment_yourNextPayment));
        model.setGenericAmount(selectedFee.getAmount());
        model.setOperationData(getOperationData());
        return model;
    }

    /**
     * A single row maps the translated label to the amount formatted by formatAmount;
     * LinkedHashMap keeps rows in insertion order for display.
     */
    private LinkedHashMap<String, String> getOperationData() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(Translator.t(R.string.lng_operations_paymentFormLastSettlement_payment_chosenForm), formatAmount(selectedFee.getAmount()));

        return linkedHashMap;
    }

    /**
     * Ignores callbackParams. It keeps the error callback and replaces selectedFee with a fresh
     * empty CardFeeModel, which discards any earlier choice, then reports readiness with this
     * instance. A null onReady is skipped.
     */
    @Override
    public void setup(Map<String, Object> callbackParams, OnReady onReady, OnError onError) throws IllegalArgumentException {


        onErrorCallback = onError;
        selectedFee = new CardFeeModel();
        if (onReady != null) {
            onReady.run(this);
        }
    }

    @Override
    public void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException {
        onCreatedCallback = onCreated;
        onFinishedCallback = onFinished;
    }

    @Override
    public void isBlocked(OnResult<Boolean> onResult) {
        if (onResult != null) {
            onResult.run(getBSMPaymentFormLastSettlementOperation(), false);
        }

    }

    @Override
    public void request(Map<String, Object> map, OnResult<?> onResult, OnError onError) throws IllegalArgumentException {
        if (onError != null) {
            onError.run(this);
        }

    }


    /**
     * Hooks for subclasses. The import selection model feeds step 0, the second-key model and
     * screen tag feed step 2, and doApiCall runs from the second-key callback. The minimum amount
     * and percentage are not read here.
     */
    public abstract BSMPaymentsFormImportSelectionViewModel getImportSelectionViewModel();

    public abstract int getMinimumAmount();

    public abstract int getMinimumPercentage();

    public abstract BSMPaymentFormLastSettlementCommonOperation getBSMPaymentFormLastSettlementOperation();

    public abstract int getTealiumTagScreen();

    public abstract int getTealiumTagCustomImportScreen();

    public abstract SecondKeyOperativeModel getSecondKeyModel();

    public abstract void doApiCall();

    /**
     * At step 0 it waits for a FragmentActivity, builds an intent for BaseFooterButtonActivity
     * carrying the wrapper id of the referenced object, and reports that intent. At other steps it
     * reports the fragment itself, cast to BSMBaseFragment. Both paths use the DidStart code. A
     * ClassCastException raised synchronously is rethrown as IllegalArgumentException.
     */
    public void openFragment(final WeakReference<?> weakReference) {
        final OnCreated.CreatedResultCode code = OnCreated.CreatedResultCode.DidStart;
        try {
            if (currentStep == IMPORT_SELECTION_OPERATION_STEP) {
                BSMNavigationUtils.waitForActivity(FragmentActivity.class, new ActivityRunnable() {
                    @Override
                    public void runWithActivity(Activity activity) {
                        Intent intent = new Intent(activity, BaseFooterButtonActivity.class);

                        // pushObject returns an int handle that the launched activity can use to
                        // retrieve the screen; the extra's key is built at runtime by ArithOps.
                        intent.putExtra(ArithOps.decode("", (short) (XorShiftRandom.nextKey() ^ 0x70bd)),
                                BSMWizardObjectWrapper.pushObject(weakReference.get()));

                        ((OnCreated) onCreatedCallback).run(this, intent, code);
                    }
                });
            } else {
                // A null reference skips the callback entirely on the later steps.
                if (weakReference != null) {
                    ((OnCreated) onCreatedCallback).run(this, (BSMBaseFragment) weakReference.get(), code);
                }
            }

        } catch (ClassCastException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Each call builds a new screen for currentStep, configured with this instance so that it can
     * call back into nextStep, close and the other wizard methods. The result step and any other
     * value fall to default and yield null.
     */
    public WeakReference<?> getCurrentFragment() {
        switch (currentStep) {
            case IMPORT_SELECTION_OPERATION_STEP:
                //do import selection step
                BSMPaymentFormViewInterface paymentFormImportSelectionViewInterface = new BSMPaymentFormImportSelectionFragment();
                paymentFormImportSelectionViewInterface.configureWith(this, getImportSelectionViewModel());
                return new WeakReference<>(paymentFormImportSelectionViewInterface);

            case CONFIRMATION_OPERATION_STEP:
                //do confirmation step
                BSMPaymentFormViewInterface paymentFormDataConfirmationViewInterface = new BSMPaymentFormConfirmationFragment();
                paymentFormDataConfirmationViewInterface.configureWith(this, getConfirmationViewModel());
                return new WeakReference<>(paymentFormDataConfirmationViewInterface);
            // Besides building the fragment, this step moves the footer activity's step bar once
            // that activity is available.
            case SECOND_KEY_OPERATION_STEP:
                //do Second Key step
                BSMNavigationUtils.waitForActivity(BaseFooterButtonActivity.class, new ActivityRunnable() {
                    @Override
                    public void runWithActivity(Activity activity) {
                        ((BaseFooterButtonActivity) activity).getStepBar().setStep(STEP_FOR_SECOND_KEY_STEP_BAR);
                    }
                });
                // The bundle carries the subclass's second-key model and an int handle to this
                // operation; both keys are built at runtime by the loops below.
                Bundle bundle = new Bundle();
                short modelKey = (short) (KeySchedule.currentKey() ^ 0xffff8103);
                int[] modelChars = new int["".length()];
                CharCursor modelCursor = new CharCursor("");
                int modelIndex = 0;
                while (modelCursor.hasNext()) {
                    int current = modelCursor.next();
                    Codec codec = Codec.forChar(current);
                    // Each code point is lowered by the key plus its position; for key k, index 1
                    // gives decode(c) - (k + 1).
                    modelChars[modelIndex] = codec.encode(codec.decode(current) - (modelKey + modelIndex));
                    modelIndex++;
                }
                bundle.putParcelable(new String(modelChars, 0, modelIndex), getSecondKeyModel());
                SecondKeyFragment secondKeyFragment = new BSMPaymentFormSecondKeyFragment();
                secondKeyFragment.setAnalyticsViewName(getTealiumTagScreen());
                // The subclass's doApiCall runs when the second-key fragment invokes this
                // callback, so the actual payment request starts from this step.
                secondKeyFragment.setGcoCallback(new SecondKeyFragment.GcoSecondKeyCallback() {
                    @Override
                    public void run() {
                        doApiCall();

                    }
                });
                short operationKey = (short) (KeySchedule.currentKey() ^ 0xffffcd1e);
                short operationOffset = (short) (KeySchedule.currentKey() ^ 0xffff81f6);
                int[] operationChars = new int["".length()];
                CharCursor operationCursor = new CharCursor("");
                int operationIndex = 0;
                while (operationCursor.hasNext()) {
                    int current = operationCursor.next();
                    Codec codec = Codec.forChar(current);
                    // Each code point is lowered by the key plus its position, then by the offset;
                    // for key k and offset o, index 0 gives decode(c) - k - o.
                    operationChars[operationIndex] = codec.encode(codec.decode(current) - (operationKey + operationIndex) - operationOffset);
                    operationIndex++;
                }
                // pushObject(this) gives the fragment an int handle through which it can reach
                // this operation.
                bundle.putInt(new String(operationChars, 0, operationIndex), BSMWizardObjectWrapper.pushObject(this));
                secondKeyFragment.setArguments(bundle);
                return new WeakReference<>(secondKeyFragment);
            default:
                return null;
        }

    }

    /**
     * Increments before checking. From 0 it opens confirmation (1), from 1 it opens second key
     * (2), and from 2 it reaches 3 and opens the result operation instead of a fragment.
     */
    public void nextStep() {
        currentStep++;
        if (currentStep == RESULT_OPERATION_STEP) {
            goToResultOperation();
        } else {
            openFragment(getCurrentFragment());
        }
    }

    /**
     * Only moves the counter back and does not reopen a screen; for example, step 2 becomes 1. At
     * step 0 it reports Back through the callback stored by open.
     */
    public void close() {
        if (currentStep > 0) {
            currentStep--;
        } else {
            onFinishedCallback.run(this, OnFinished.FinishedResultCode.Back);
        }
    }

    /**
     * Public entry point for the import screen to reach the custom amount flow.
     */
    public void navigateToCustomImport() {
        openCustomImport();
    }


    /**
     * Builds a ticket from a fee. The amount is shown with the currency symbol from
     * BSMAmountFormatter, a featured fee adds the recommended highlight, and at most one
     * right-hand label is added. Tapping the ticket copies the fee into selectedFee and advances.
     */
    public BSMTicketSplitGridViewModel createTicketViewModel(CardFeeModel cardFeeModel) {
        BSMTicketSplitGridViewModel ticketSplitGridViewModel = new BSMTicketSplitGridViewModel();
        AmountModel amountModel = new AmountModel(cardFeeModel.getAmount().getValue(), BSMAmountFormatter.getCurrencySymbol(cardFeeModel.getAmount().getCurrency()));
        ticketSplitGridViewModel.setBaseTicket(new BSMSimpleDecoratorGridModel(amountModel));
        ArrayList<BSMTicketSplitDecoratorModelInterface> decoratorModelInterfaces = new ArrayList<>();

        if (cardFeeModel.isFeatured()) {
            BSMRectangularHighlightedDecoratorModel decorator = new BSMRectangularHighlightedDecoratorModel(
                    R.color.ticket_recommended_option, R.drawable.ic_white_star,
                    R.style.TicketSplitHighlightedWithStringRecommended,
                    Translator.t(R.string.lng_paymentTicket_recomended), false);
            decoratorModelInterfaces.add(decorator);
            // A side effect that getHighlightedAmount later relies on; building several featured
            // tickets leaves the last one's value.
            highlightedAmount = amountModel.getValue();
        }

        // The fee's own description takes precedence. The translated pay-all label is used only
        // when the description is empty and the payment mode equals the runtime-decoded string;
        // equals is called on that string, so a null mode just skips the label.
        if (!TextUtils.isEmpty(cardFeeModel.getDescription())) {
            addRightTextDecorator(decoratorModelInterfaces, cardFeeModel.getDescription());
        } else if (ArithOps2.decodeMixed("", (short) (XorShiftRandom.nextKey() ^ 0x729e), (short) (XorShiftRandom.nextKey() ^ 0x1ad0))
                .equals(cardFeeModel.getPaymentMode())) {
            addRightTextDecorator(decoratorModelInterfaces, Translator.t(R.string.lng_operations_paymentFormLastSettlement_payment_payAll));
        }
        ticketSplitGridViewModel.setDecoratorModelList(decoratorModelInterfaces);
        ticketSplitGridViewModel.setItemListener(createItemClickListener(cardFeeModel, amountModel));
        return ticketSplitGridViewModel;

    }

    /**
     * Copies the fields into the existing selectedFee rather than replacing it, so screens
     * configured with that object see the change. The stored amount is the symbol-bearing
     * amountModel, not the fee's original amount. It then advances from whatever step is current.
     */
    private View.OnClickListener createItemClickListener(final CardFeeModel fee, final AmountModel amountModel) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFee.setAmount(amountModel);
                selectedFee.setFeatured(fee.isFeatured());
                selectedFee.setDescription(fee.getDescription());
                selectedFee.setPaymentMode(fee.getPaymentMode());
                nextStep();
            }
        };
    }

    /**
     * The label is positioned relative to the ticket's amount view, using the given margin
     * dimension.
     */
    private void addRightTextDecorator(ArrayList<BSMTicketSplitDecoratorModelInterface> decoratorModelInterfaces, String text) {
        decoratorModelInterfaces.add(new BSMTicketSplitViewRightLabelModel(text, R.id.simple_ticket_split_grid_amount, R.dimen.simple_ticket_split_grid_right_label_margin_botom));
    }

    /**
     * Same ticket layout as createTicketViewModel, but built from loose values. On tap the payment
     * mode is chosen in this order: recommended, then non-empty description, then a default from
     * ArithHelper. Each branch sets a different runtime-built string before advancing.
     */
    public BSMTicketSplitGridViewModel setViewModel(final boolean isRecommended, final AmountModel amount, final String description) {
        BSMTicketSplitGridViewModel ticketSplitGridViewModel = new BSMTicketSplitGridViewModel();
        ticketSplitGridViewModel.setBaseTicket(new BSMSimpleDecoratorGridModel(amount));
        ArrayList<BSMTicketSplitDecoratorModelInterface> decoratorModelInterfaces = new ArrayList<>();
        if (isRecommended) {
            BSMRectangularHighlightedDecoratorModel decorator = new BSMRectangularHighlightedDecoratorModel(
                    R.color.ticket_recommended_option, R.drawable.ic_white_star,
                    R.style.TicketSplitHighlightedWithStringRecommended,
                    Translator.t(R.string.lng_paymentTicket_recomended), false);

            decoratorModelInterfaces.add(decorator);
            highlightedAmount = amount.getValue();
        }
        if (!TextUtils.isEmpty(description)) {
            decoratorModelInterfaces.add(new BSMTicketSplitViewRightLabelModel(description, R.id.simple_ticket_split_grid_amount, R.dimen.simple_ticket_split_grid_right_label_margin_botom));
        }

        ticketSplitGridViewModel.setDecoratorModelList(decoratorModelInterfaces);
        ticketSplitGridViewModel.setItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFee.setAmount(amount);
                selectedFee.setFeatured(isRecommended);
                selectedFee.setDescription(description);

                if (isRecommended) {
                    CardFeeModel fee = selectedFee;
                    // Recommended tickets: each code point gets the key plus its position minus
                    // the offset; for key k and offset o, index 2 gives decode(c) + k + 2 - o.
                    short modeKey = (short) (KeySchedule.currentKey() ^ 0xffff9c86);
                    short modeOffset = (short) (KeySchedule.currentKey() ^ 0xffffd37a);
                    int[] modeChars = new int["".length()];
                    CharCursor modeCursor = new CharCursor("");
                    int modeIndex = 0;
                    while (modeCursor.hasNext()) {
                        int current = modeCursor.next();
                        Codec codec = Codec.forChar(current);
                        modeChars[modeIndex] = codec.encode(modeKey + modeIndex + codec.decode(current) - modeOffset);
                        modeIndex++;
                    }
                    fee.setPaymentMode(new String(modeChars, 0, modeIndex));
                } else if (!TextUtils.isEmpty(description)) {
                    CardFeeModel fee = selectedFee;
                    // Description tickets: each code point is lowered by three times the key plus
                    // its position.
                    short modeKey = (short) (RandomMixer.mixedKey() ^ 0xffffe11f);
                    int[] modeChars = new int["".length()];
                    CharCursor modeCursor = new CharCursor("");
                    int modeIndex = 0;
                    while (modeCursor.hasNext()) {
                        int current = modeCursor.next();
                        Codec codec = Codec.forChar(current);
                        modeChars[modeIndex] = codec.encode(codec.decode(current) - (modeKey + modeKey + modeKey + modeIndex));
                        modeIndex++;
                    }
                    fee.setPaymentMode(new String(modeChars, 0, modeIndex));
                } else {
                    // Tickets that are neither recommended nor described get the mode decoded by
                    // ArithHelper.
                    selectedFee.setPaymentMode(ArithHelper.decode("", (short) (KeySchedule.currentKey() ^ 0xffffc52a)));
                }

                nextStep();
            }
        });

        return ticketSplitGridViewModel;
    }

    /**
     * Stamps a runtime-built payment mode onto selectedFee, then hands that same object to the
     * custom import screen, which configures itself from it. currentStep is not changed, so
     * openFragment chooses its intent or direct path from whichever step is current.
     */
    private void openCustomImport() {
        BSMPaymentFormViewInterface paymentFormViewInterface = new BSMPaymentFormCustomImportSelectionFragment();
        CardFeeModel fee = selectedFee;
        short modeKey = (short) (XorShiftRandom.nextKey() ^ 0x3392);
        int[] modeChars = new int["".length()];
        CharCursor modeCursor = new CharCursor("");
        int modeIndex = 0;
        while (modeCursor.hasNext()) {
            int current = modeCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is lowered by the key plus its position.
            modeChars[modeIndex] = codec.encode(codec.decode(current) - (modeKey + modeIndex));
            modeIndex++;
        }
        fee.setPaymentMode(new String(modeChars, 0, modeIndex));
        paymentFormViewInterface.configureWith(this, selectedFee);
        openFragment(new WeakReference<>(paymentFormViewInterface));
    }

    /**
     * Builds the result screen's texts and analytics tag, adding an info line for one payment
     * mode, then asks the broker from OperationRequestBrokerFactory to open a named operation with
     * that map. Its created and finished callbacks handle navigation from there.
     */
    private void goToResultOperation() {
        BSMResultOperationSetup setup = new BSMResultOperationSetup()
                .setTitle(Translator.t(R.string.lng_operations_paymentFormLastSettlement_successfulOperation))
                .setDescriptionText(Translator.t(R.string.lng_operations_paymentFormLastSettlement_payment_newPayment))
                .setButtonText(Translator.t(R.string.lng_generic_accept))
                .setTealiumTag(getTealiumTagScreen());
        short modeKey = (short) (XorShiftRandom.nextKey() ^ 0x507d);
        int[] modeChars = new int["".length()];
        CharCursor modeCursor = new CharCursor("");
        int modeIndex = 0;
        while (modeCursor.hasNext()) {
            int current = modeCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is lowered by twice the key plus its position.
            modeChars[modeIndex] = codec.encode(codec.decode(current) - (modeKey + modeKey + modeIndex));
            modeIndex++;
        }
        // equals is called on the built string, so a null payment mode on the selected fee just
        // leaves out the info text.
        if (new String(modeChars, 0, modeIndex).equals(getSelectedFee().getPaymentMode())) {
            setup.setInfoText(Translator.t(R.string.lng_operations_paymentFormLastSettlement_instalmentHighlighted));
        }
        Map<String, Object> map = setup.buildMap();
        OperationRequestBroker operationRequestBroker = OperationRequestBrokerFactory.getOperationManager();
        short nameKey = (short) (XorShiftRandom.nextKey() ^ 0x5b4);
        short nameOffset = (short) (XorShiftRandom.nextKey() ^ 0x70a);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameIndex = 0;
        while (nameCursor.hasNext()) {
            int current = nameCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is raised by the key, its position and the offset.
            nameChars[nameIndex] = codec.encode(nameKey + nameIndex + codec.decode(current) + nameOffset);
            nameIndex++;
        }
        operationRequestBroker.open(new String(nameChars, 0, nameIndex), map, new OnCreated() {
            @Override
            public void run(Object sender, Object operation, CreatedResultCode result) {
                // Any code other than NotStarted opens the created operation's view.
                if (!result.equals(CreatedResultCode.NotStarted)) {
                    BSMNavigationUtils.OpenView(operation);
                }
            }
        }, new OnFinished() {
            @Override
            public void run(final Object sender, final FinishedResultCode resultCode, final Object resultData) {
                // Steps the counter back first, for example from 3 to 2, before forwarding the
                // outcome to the footer activity's default handler.
                close();
                BSMNavigationUtils.waitForActivity(BaseFooterButtonActivity.class, new ActivityRunnable() {
                    @Override
                    public void runWithActivity(Activity activity) {
                        ((BaseFooterButtonActivity) activity).getDefaultResultOnFinished().run(sender, resultCode, resultData);
                    }
                });
                // Only a primary OK result returns to the global position and clears the
                // navigation stack.
                if (resultCode.equals(OnFinished.FinishedResultCode.PrimaryFinishedOk)) {
                    BSMNavigationUtils.waitForActivity(CustomerActivity.class, new ActivityRunnable() {
                        @Override
                        public void runWithActivity(Activity activity) {
                            BSMNavigationUtils.navigateToGlobalPositionAndClearAll((FragmentActivity) activity, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the dialog on the next available FragmentActivity; hideProgressDialog dismisses it
     * directly, without waiting for an activity.
     */
    public void showProgressDialog() {
        BSMNavigationUtils.waitForActivity(FragmentActivity.class, new ActivityRunnable() {
            @Override
            public void runWithActivity(Activity activity) {
                DialogUtils.showProgressDialog(activity);
            }
        });
    }

    public void hideProgressDialog() {
        DialogUtils.hideProgressDialog();
    }

    /**
     * When the model's id equals the runtime-built string, it returns the raw amount value
     * followed by ArithHelper-decoded text and a built suffix. Any other id, null included since
     * equals is called on the built string, falls back to formatAmount.
     */
    public String formatPaymentModel(CardPaymentModeModel paymentModel) {
        short idKey = (short) (SplitMixRandom.nextKey() ^ 0x79d5);
        int[] idChars = new int["".length()];
        CharCursor idCursor = new CharCursor("");
        int idIndex = 0;
        while (idCursor.hasNext()) {
            int current = idCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is lowered by three times the key plus its position.
            idChars[idIndex] = codec.encode(codec.decode(current) - (idKey + idKey + idKey + idIndex));
            idIndex++;
        }
        if (new String(idChars, 0, idIndex).equals(paymentModel.getId())) {
            StringBuilder builder = new StringBuilder().append(paymentModel.getAmount().getValue())
                    .append(ArithHelper.decode("", (short) (XorShiftRandom.nextKey() ^ 0x341b)));
            short suffixKey = (short) (SplitMixRandom.nextKey() ^ 0x33c7);
            int[] suffixChars = new int["".length()];
            CharCursor suffixCursor = new CharCursor("");
            int suffixIndex = 0;
            while (suffixCursor.hasNext()) {
                int current = suffixCursor.next();
                Codec codec = Codec.forChar(current);
                // Each code point is raised by three times the key plus its position.
                suffixChars[suffixIndex] = codec.encode(suffixKey + suffixKey + suffixKey + suffixIndex + codec.decode(current));
                suffixIndex++;
            }
            return builder.append(new String(suffixChars, 0, suffixIndex)).toString();
        }

        return formatAmount(paymentModel.getAmount());
    }

    /**
     * Concatenates the amount value, a runtime-built separator and the currency symbol resolved
     * from the amount's currency. No number parsing or rounding happens here.
     */
    public String formatAmount(AmountModel amount) {
        StringBuilder builder = new StringBuilder().append(amount.getValue());
        short separatorKey = (short) (XorShiftRandom.nextKey() ^ 0x2d79);
        short separatorOffset = (short) (XorShiftRandom.nextKey() ^ 0x5472);
        int[] separatorChars = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorIndex = 0;
        while (separatorCursor.hasNext()) {
            int current = separatorCursor.next();
            Codec codec = Codec.forChar(current);
            separatorChars[separatorIndex] = codec.encode(separatorKey + separatorIndex + codec.decode(current) - separatorOffset);
            separatorIndex++;
        }
        return builder.append(new String(separatorChars, 0, separatorIndex))
                .append(BSMAmountFormatter.getCurrencySymbol(amount.getCurrency())).toString();
    }

    /**
     * Requires a non-null percentage. Every literal occurrence of the decoded target is replaced
     * by String.replace, then a symbol and a suffix are appended.
     */
    public String formatPercentage(String percentage) {
        StringBuilder builder = new StringBuilder();
        String target = ArithOps2.decode("", (short) (SplitMixRandom.nextKey() ^ 0x4467), (short) (SplitMixRandom.nextKey() ^ 0x3971));
        short replacementKey = (short) (RandomMixer.mixedKey() ^ 0xffffd709);
        // The source is a single character, so the replacement built from it also has exactly one
        // code point: decode(c) + 2k with index 0.
        int[] replacementChars = new int["\r".length()];
        CharCursor replacementCursor = new CharCursor("\r");
        int replacementIndex = 0;
        while (replacementCursor.hasNext()) {
            int current = replacementCursor.next();
            Codec codec = Codec.forChar(current);
            replacementChars[replacementIndex] = codec.encode(replacementKey + replacementKey + replacementIndex + codec.decode(current));
            replacementIndex++;
        }
        StringBuilder withValue = builder.append(percentage.replace(target, new String(replacementChars, 0, replacementIndex)));
        short symbolKey = (short) (KeySchedule.currentKey() ^ 0xffffab6b);
        int[] symbolChars = new int["".length()];
        CharCursor symbolCursor = new CharCursor("");
        int symbolIndex = 0;
        while (symbolCursor.hasNext()) {
            int current = symbolCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is lowered by twice the key plus its position.
            symbolChars[symbolIndex] = codec.encode(codec.decode(current) - (symbolKey + symbolKey + symbolIndex));
            symbolIndex++;
        }
        StringBuilder withSymbol = withValue.append(new String(symbolChars, 0, symbolIndex));
        short suffixKey = (short) (RandomMixer.mixedKey() ^ 0xffffb655);
        short suffixOffset = (short) (RandomMixer.mixedKey() ^ 0xffff8412);
        int[] suffixChars = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixIndex = 0;
        while (suffixCursor.hasNext()) {
            int current = suffixCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point is raised by the key, its position and the offset.
            suffixChars[suffixIndex] = codec.encode(suffixKey + suffixIndex + codec.decode(current) + suffixOffset);
            suffixIndex++;
        }
        return withSymbol.append(new String(suffixChars, 0, suffixIndex)).toString();
    }

    /**
     * Plain accessor pair; nothing in this class derives navigation from steps.
     */
    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * Returns the 30.0 default when no amount was recorded. When the amount contains the built
     * separator it is parsed by BSMAmountFormatter using its integer part. Otherwise Float.valueOf
     * parses it directly and throws NumberFormatException on non-numeric text.
     */
    public Float getHighlightedAmount() {
        String decorador = highlightedAmount;
        if (decorador == null) {
            return DEFAULT_HIGHLIGHTED_AMOUNT;
        }

        short separatorKey = (short) (SplitMixRandom.nextKey() ^ 0x5b2f);
        short separatorOffset = (short) (SplitMixRandom.nextKey() ^ 0x332d);
        int[] separatorChars = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorIndex = 0;
        while (separatorCursor.hasNext()) {
            int current = separatorCursor.next();
            Codec codec = Codec.forChar(current);
            // Each code point gets the key plus its position minus the offset.
            separatorChars[separatorIndex] = codec.encode(separatorKey + separatorIndex + codec.decode(current) - separatorOffset);
            separatorIndex++;
        }
        if (decorador.contains(new String(separatorChars, 0, separatorIndex))) {
            return BSMAmountFormatter.stringToFloat(highlightedAmount, BSMAmountFormatter.getValueIntegerPart(highlightedAmount));
        }
        return Float.valueOf(highlightedAmount);
    }

    /**
     * Two rows: the translated title stored under an empty key, then the translated subtitle as a
     * key with an empty value. Insertion order keeps the title first.
     */
    public LinkedHashMap<String, String> getSecondKeyFields() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("", Translator.t(R.string.lng_notifications_second_key_sign_title));
        linkedHashMap.put(Translator.t(R.string.lng_notifications_second_key_sign_subtitle), "");
        return linkedHashMap;
    }


    public OnCreated<?> getOnCreatedCallback() {
        return onCreatedCallback;
    }

    public void setOnCreatedCallback(OnCreated<?> onCreatedCallback) {
        this.onCreatedCallback = onCreatedCallback;
    }

    public OnFinished getOnFinishedCallback() {
        return onFinishedCallback;
    }

    public void setOnFinishedCallback(OnFinished onFinishedCallback) {
        this.onFinishedCallback = onFinishedCallback;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Moves the counter without opening any screen; the next nextStep or close acts relative to
     * the new value.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public OnError getOnErrorCallback() {
        return onErrorCallback;
    }

    public void setOnErrorCallback(OnError onErrorCallback) {
        this.onErrorCallback = onErrorCallback;
    }

    public CardFeeModel getSelectedFee() {
        return selectedFee;
    }

    /**
     * The listeners read the field at click time, so they fill in the replacement object, while a
     * screen configured earlier keeps the old one.
     */
    public void setSelectedFee(CardFeeModel selectedFee) {
        this.selectedFee = selectedFee;
    }

    /**
     * The value must be null or parseable by getHighlightedAmount, or that method throws.
     */
    public void setHighlightedAmount(String highlightedAmount) {
        this.highlightedAmount = highlightedAmount;
    }

    /**
     * Held only for callers; nothing in this class reads totalAmount.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
