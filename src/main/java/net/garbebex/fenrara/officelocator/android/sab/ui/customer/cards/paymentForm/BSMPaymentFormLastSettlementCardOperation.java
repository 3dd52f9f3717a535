package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm;

import com.fenrara.clean.sabadell.api.domains.annotations.Operation;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.nornedor.api.client.gateway.IDKVolleyGateway;
import com.nornedor.api.client.model.BooleanResponseModel;
import com.nornedor.api.client.model.cards.CardFeeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models.BSMPaymentsFormImportSelectionViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

/**
 * Changes the payment form of a credit card's next settlement: the card's fees (FEES in the setup
 * properties, a list of CardFeeModel) are offered as tiles, the chosen one is confirmed and signed, and
 * the signature sends it to the API (cardPaymentFormChange); its answer leads to the result.
 */
@Operation(name = BSMPaymentFormLastSettlementCardOperation.NAME)
public class BSMPaymentFormLastSettlementCardOperation extends BSMPaymentFormLastSettlementCommonOperation {

    public static final String NAME = "paymentFormLastSettlementCard";
    public static final String FEES = "fees";
    public static final String MINIMUM_AMOUNT = "minimumAmount";
    public static final String MINIMUM_PERCENTAGE = "minimumPercentage";

    private List<CardFeeModel> fees = new ArrayList<>();
    private int minimumAmount;
    private int minimumPercentage;
    private final SecondKeyOperativeModel secondKeyModel = new SecondKeyOperativeModel();

    public BSMPaymentFormLastSettlementCardOperation(OperationRequestBroker broker) {
        super(broker);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setup(Map<String, Object> props, OnReady onReady, OnError onError) throws IllegalArgumentException {
        if (props != null && props.get(FEES) instanceof List) {
            fees = (List<CardFeeModel>) props.get(FEES);
        }
        if (props != null && props.get(MINIMUM_AMOUNT) instanceof Integer) {
            minimumAmount = (Integer) props.get(MINIMUM_AMOUNT);
        }
        if (props != null && props.get(MINIMUM_PERCENTAGE) instanceof Integer) {
            minimumPercentage = (Integer) props.get(MINIMUM_PERCENTAGE);
        }
        super.setup(props, onReady, onError);
    }

    /** Opens the first step. */
    @Override
    public void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException {
        super.open(onCreated, onFinished);
        openFragment(getCurrentFragment());
    }

    @Override
    public BSMPaymentsFormImportSelectionViewModel getImportSelectionViewModel() {
        BSMPaymentsFormImportSelectionViewModel viewModel = new BSMPaymentsFormImportSelectionViewModel();
        for (CardFeeModel fee : fees) {
            viewModel.getTickets().add(createTicketViewModel(fee));
        }
        return viewModel;
    }

    @Override
    public int getMinimumAmount() {
        return minimumAmount;
    }

    @Override
    public int getMinimumPercentage() {
        return minimumPercentage;
    }

    @Override
    public BSMPaymentFormLastSettlementCommonOperation getBSMPaymentFormLastSettlementOperation() {
        return this;
    }

    /** No analytics in this source: the screens have no tag. */
    @Override
    public int getTealiumTagScreen() {
        return 0;
    }

    @Override
    public int getTealiumTagCustomImportScreen() {
        return 0;
    }

    @Override
    public SecondKeyOperativeModel getSecondKeyModel() {
        secondKeyModel.setFields(getSecondKeyFields());
        return secondKeyModel;
    }

    /** Sends the chosen payment form; its answer goes on to the result, its failure to the setup's error callback. */
    @Override
    public void doApiCall() {
        showProgressDialog();
        IDKVolleyGateway.send("cardPaymentFormChange", getSelectedFee(), BooleanResponseModel.class, response -> {
            hideProgressDialog();
            nextStep();
        }, error -> {
            hideProgressDialog();
            if (getOnErrorCallback() != null) {
                getOnErrorCallback().run(error);
            }
        });
    }
}
