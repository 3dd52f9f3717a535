package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.mifid.MifidModel;
import com.nornedor.api.client.model.servicing.FundModel;
import com.nornedor.api.client.model.servicing.FundsAccountModel;
import com.nornedor.api.client.model.servicing.SubscriptionFundDetailModel;

/**
 * An investment operative whose order goes through the MiFID suitability test: the data the test's form needs.
 */
public interface MifidOperativeInterface {

    String getCodAuthorization();

    void setCodAuthorization(String codAuthorization);

    MifidModel getMifidModel();

    void setMifidModel(MifidModel mifidModel);

    boolean containsSavedMifidFormRelatedState();

    void setTypeOperation(String operation);

    String getTypeOperation();

    AccountModel getAccountModel();

    void setAccountModel(AccountModel accountModel);

    AmountModel getAmountOrder();

    void setAmountOrder(AmountModel amount);

    FundsAccountModel getFundsAccountModel();

    void setFundsAccountModel(FundsAccountModel fundsAccountModel);

    FundModel getFundModelOrigin();

    void setFundModelOrigin(FundModel fundModel);

    SubscriptionFundDetailModel getSubscriptionFundDetailClassModel();

    void setSubscriptionFundDetailClassModel(SubscriptionFundDetailModel detail);
}
