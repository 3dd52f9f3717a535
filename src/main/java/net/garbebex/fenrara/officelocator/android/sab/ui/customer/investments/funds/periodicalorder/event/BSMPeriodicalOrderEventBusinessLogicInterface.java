/*
 * Declares the four operations the periodical order event flow asks of its business layer:
 * contracts, funds for an account, subscription fund details for a form, and subscription fund
 * types. Each operation returns nothing and takes a result callback typed to its response model
 * plus an error callback. Outcomes reach the caller only through those callbacks, not through
 * return values.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.event;

import com.nornedor.api.client.forms.servicing.SubscriptionFundsDetailForm;
import com.nornedor.api.client.model.servicing.FundsAccountModel;
import com.nornedor.api.client.model.servicing.FundsContractModel;
import com.nornedor.api.client.model.servicing.FundsListModel;
import com.nornedor.api.client.model.servicing.SubscriptionFundDetailListModel;
import com.nornedor.api.client.model.servicing.SubscriptionTypeFundListModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public interface BSMPeriodicalOrderEventBusinessLogicInterface {

    public void getServicingContracts(BSMOnResult<FundsContractModel> onResult, BSMOnError onError);

    public void getServicingFunds(FundsAccountModel fundsModel, BSMOnResult<FundsListModel> onResult,
                                  BSMOnError onError);

    public void servicingSubscriptionFundsDetail(SubscriptionFundsDetailForm subscriptionFundsDetailForm,
                                                 BSMOnResult<SubscriptionFundDetailListModel> onResult, BSMOnError onError);

    public void servicingSubscriptionFundsTypes(BSMOnResult<SubscriptionTypeFundListModel> onResult, BSMOnError onError);

}
