package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryResponse;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderResponse;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * Registers and queries periodical orders through the bank's API.
 */
public class BSMPeriodicalOrderPermanentBusinessLogic {

    public void registerPeriodicalOrder(BSMPeriodicalOrderRequest request, BSMOnResult<BSMPeriodicalOrderResponse> success, BSMOnError error) {
        SabadellApi.getInstance().periodicalOrderRegister(request, response -> success.run(this, response), error::run);
    }

    public void periodicalOrderQuery(BSMPeriodicalOrderQueryRequest request, BSMOnResult<BSMPeriodicalOrderQueryResponse> success, BSMOnError error) {
        SabadellApi.getInstance().periodicalOrderQuery(request, response -> success.run(this, response), error::run);
    }
}
