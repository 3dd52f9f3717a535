package com.nornedor.api.client;

import com.nornedor.api.client.forms.advanceAppointment.AdvanceAppointmentForm;
import com.nornedor.api.client.forms.advanceAppointment.CreateAppointmentForm;
import com.nornedor.api.client.forms.advanceAppointment.SendAppointmentForm;
import com.nornedor.api.client.forms.cards.CardMovementsCreditSplitForm;
import com.nornedor.api.client.forms.cards.CardMovementsCreditSplitPeriodsForm;
import com.nornedor.api.client.forms.cards.CardMovementsDebitSplitPeriodsForm;
import com.nornedor.api.client.forms.movements.MovementSplitForm;
import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.forms.push.PushMessageActionForm;
import com.nornedor.api.client.forms.savings.ExtraordinaryNewRequest;
import com.nornedor.api.client.forms.savings.ExtraordinaryNewResponse;
import com.nornedor.api.client.forms.savings.ExtraordinaryQueryRequest;
import com.nornedor.api.client.forms.savings.ExtraordinaryQueryResponse;
import com.nornedor.api.client.forms.savings.PeriodicNewRequest;
import com.nornedor.api.client.forms.savings.PeriodicNewResponse;
import com.nornedor.api.client.forms.savings.PeriodicQueryResponse;
import com.nornedor.api.client.forms.savings.SavingMovementForm;
import com.nornedor.api.client.forms.servicing.SubscriptionFundsDetailForm;
import com.nornedor.api.client.forms.split.AutoUnconfirmedCreditSplitForm;
import com.nornedor.api.client.forms.split.SplitMovementAccountDebitForm;
import com.nornedor.api.client.model.advanceAppointment.AdvanceAppointmentDataModel;
import com.nornedor.api.client.model.advanceAppointment.CreateAppointmentModel;
import com.nornedor.api.client.model.advanceAppointment.SendAppointmentModel;
import com.nornedor.api.client.model.cards.CardListModel;
import com.nornedor.api.client.model.cards.CardMovementsCreditSplitPeriodsModel;
import com.nornedor.api.client.model.cards.CardMovementsDebitSplitPeriodsModel;
import com.nornedor.api.client.model.contact.EditProfileModel;
import com.nornedor.api.client.model.offices.FatwireStatusModel;
import com.nornedor.api.client.model.offices.FatwireStatusResponse;
import com.nornedor.api.client.model.offices.OfficeListModel;
import com.nornedor.api.client.model.saving.SavingMovementListModel;
import com.nornedor.api.client.model.servicing.FundsAccountModel;
import com.nornedor.api.client.model.servicing.FundsContractModel;
import com.nornedor.api.client.model.servicing.FundsListModel;
import com.nornedor.api.client.model.servicing.SubscriptionFundDetailListModel;
import com.nornedor.api.client.model.servicing.SubscriptionTypeFundListModel;
import com.nornedor.api.client.model.split.AutoUnconfirmedCreditSplitModel;
import com.nornedor.api.client.model.split.SplitMovementAccountDebitModel;
import com.nornedor.api.client.model.transfer.BSMRetrocessionForm;
import com.nornedor.api.client.model.transfer.BSMRetrocessionListModel;
import com.nornedor.api.client.forms.insurances.landing.BSMInsurancesLandingPageRequest;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.UrlResponse;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryResponse;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderResponse;
import com.nornedor.api.client.gateway.IDKVolleyGateway;

/**
 * The bank's HTTP API: each call's URL is the base URL followed by the call's name.
 * The base URL is the one setting, from the system property {@code api.base.url}; by default it
 * points at this machine.
 */
public class SabadellApi {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static String sBaseUrl;
    private static SabadellApi sInstance;

    public static String sPregrantedCardUrl;
    public static String sActivatePregrantedCardUrl;
    public static String sCesQueryURL;
    public static String sCesInfoURL;
    public static String sCesConfirmationURL;

    static {
        setBaseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    /**
     * The one instance, whose calls the data providers make (they look this getter up by a hidden name).
     */
    public static synchronized SabadellApi getInstance() {
        if (sInstance == null) {
            sInstance = new SabadellApi();
        }
        return sInstance;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        sPregrantedCardUrl = url("pregrantedCard");
        sActivatePregrantedCardUrl = url("activatePregrantedCard");
        sCesQueryURL = url("cesQuery");
        sCesInfoURL = url("cesInfo");
        sCesConfirmationURL = url("cesConfirmation");
    }

    public static String url(String name) {
        return sBaseUrl + name;
    }

    public void getAccountsFromExtraordinaryContribution(ExtraordinaryQueryRequest form, IDKGatewayResponse.Listener<ExtraordinaryQueryResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("getAccountsFromExtraordinaryContribution", form, ExtraordinaryQueryResponse.class, listener, errorListener);
    }

    public void makeExtraordinaryContribution(ExtraordinaryNewRequest form, IDKGatewayResponse.Listener<ExtraordinaryNewResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("makeExtraordinaryContribution", form, ExtraordinaryNewResponse.class, listener, errorListener);
    }

    public void getAccountsFromPeriodicContribution(IDKGatewayResponse.Listener<PeriodicQueryResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("getAccountsFromPeriodicContribution", null, PeriodicQueryResponse.class, listener, errorListener);
    }

    public void makePeriodicContribution(PeriodicNewRequest form, IDKGatewayResponse.Listener<PeriodicNewResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("makePeriodicContribution", form, PeriodicNewResponse.class, listener, errorListener);
    }

    public void savingMovementList(SavingMovementForm form, IDKGatewayResponse.Listener<SavingMovementListModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("savingMovementList", form, SavingMovementListModel.class, listener, errorListener);
    }

    public void messageRemove(PushMessageActionForm form, IDKGatewayResponse.Listener<Void> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("messageRemove", form, Void.class, listener, errorListener);
    }

    public void getProfile(IDKGatewayResponse.Listener<EditProfileModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("getProfile", null, EditProfileModel.class, listener, errorListener);
    }

    public void advanceAppointmentData(AdvanceAppointmentForm form, IDKGatewayResponse.Listener<AdvanceAppointmentDataModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("advanceAppointmentData", form, AdvanceAppointmentDataModel.class, listener, errorListener);
    }

    public void advanceAppointmentCreate(CreateAppointmentForm form, IDKGatewayResponse.Listener<CreateAppointmentModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("advanceAppointmentCreate", form, CreateAppointmentModel.class, listener, errorListener);
    }

    public void advanceAppointmentSend(SendAppointmentForm form, IDKGatewayResponse.Listener<SendAppointmentModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("advanceAppointmentSend", form, SendAppointmentModel.class, listener, errorListener);
    }

    public void cardsAvailable(MovementSplitForm form, IDKGatewayResponse.Listener<CardListModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("cardsAvailable", form, CardListModel.class, listener, errorListener);
    }

    public void cardMovementsCreditSplitPeriods(CardMovementsCreditSplitPeriodsForm form, IDKGatewayResponse.Listener<CardMovementsCreditSplitPeriodsModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("cardMovementsCreditSplitPeriods", form, CardMovementsCreditSplitPeriodsModel.class, listener, errorListener);
    }

    public void cardMovementsDebitSplitPeriods(CardMovementsDebitSplitPeriodsForm form, IDKGatewayResponse.Listener<CardMovementsDebitSplitPeriodsModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("cardMovementsDebitSplitPeriods", form, CardMovementsDebitSplitPeriodsModel.class, listener, errorListener);
    }

    public void accountDebitMovementsSplit(SplitMovementAccountDebitForm form, IDKGatewayResponse.Listener<SplitMovementAccountDebitModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("accountDebitMovementsSplit", form, SplitMovementAccountDebitModel.class, listener, errorListener);
    }

    public void cardUnconfirmedMovementsCreditSplit(AutoUnconfirmedCreditSplitForm form, IDKGatewayResponse.Listener<AutoUnconfirmedCreditSplitModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("cardUnconfirmedMovementsCreditSplit", form, AutoUnconfirmedCreditSplitModel.class, listener, errorListener);
    }

    public void cardMovementsCreditSplit(CardMovementsCreditSplitForm form, IDKGatewayResponse.Listener<Void> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("cardMovementsCreditSplit", form, Void.class, listener, errorListener);
    }

    public void servicingContracts(IDKGatewayResponse.Listener<FundsContractModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("servicingContracts", null, FundsContractModel.class, listener, errorListener);
    }

    public void servicingFunds(FundsAccountModel form, IDKGatewayResponse.Listener<FundsListModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("servicingFunds", form, FundsListModel.class, listener, errorListener);
    }

    public void servicingSubscriptionFundsDetail(SubscriptionFundsDetailForm form, IDKGatewayResponse.Listener<SubscriptionFundDetailListModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("servicingSubscriptionFundsDetail", form, SubscriptionFundDetailListModel.class, listener, errorListener);
    }

    public void servicingSubscriptionFundsTypes(IDKGatewayResponse.Listener<SubscriptionTypeFundListModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("servicingSubscriptionFundsTypes", null, SubscriptionTypeFundListModel.class, listener, errorListener);
    }

    public void transferRetrocessionOrdinary(BSMRetrocessionForm form, IDKGatewayResponse.Listener<BSMRetrocessionListModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("transferRetrocessionOrdinary", form, BSMRetrocessionListModel.class, listener, errorListener);
    }

    public void periodicalOrderRegister(BSMPeriodicalOrderRequest form, IDKGatewayResponse.Listener<BSMPeriodicalOrderResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("periodicalOrderRegister", form, BSMPeriodicalOrderResponse.class, listener, errorListener);
    }

    public void periodicalOrderQuery(BSMPeriodicalOrderQueryRequest form, IDKGatewayResponse.Listener<BSMPeriodicalOrderQueryResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("periodicalOrderQuery", form, BSMPeriodicalOrderQueryResponse.class, listener, errorListener);
    }

    public void officesSearch(OfficesSearchForm form, IDKGatewayResponse.Listener<OfficeListModel> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("officesSearch", form, OfficeListModel.class, listener, errorListener);
    }

    public void fatwireStatus(FatwireStatusModel form, IDKGatewayResponse.Listener<FatwireStatusResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("fatwireStatus", form, FatwireStatusResponse.class, listener, errorListener);
    }

    public void insurancesLandingPage(BSMInsurancesLandingPageRequest form, IDKGatewayResponse.Listener<UrlResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        call("insurancesLandingPage", form, UrlResponse.class, listener, errorListener);
    }

    private static <T> void call(String name, Object form, Class<T> type, IDKGatewayResponse.Listener<T> listener,
                                 IDKGatewayResponse.ErrorListener errorListener) {
        IDKVolleyGateway.send(name, form, type, listener, errorListener);
    }
}
