/*
 * Declares what the periodical-order screen needs from its logic layer. It turns (Integer, String)
 * pairs into selectable picker items, and it sends a register or a query request. The outcome of
 * each request arrives through a BSMOnResult or a BSMOnError callback rather than a return value.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

import android.util.Pair;

import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderQueryResponse;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderRequest;
import com.nornedor.api.client.model.funds.BSMPeriodicalOrderResponse;
import com.nornedor.components.selector.BSMSelectableItem;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public interface BSMPeriodicalOrderBusinessLogicInterface {
    /**
     * The shown implementation hands the list of pairs, unchanged, to BSMPeriodicalOrderUtils and
     * returns the items it builds.
     */
    ArrayList<BSMSelectableItem> generatePeriodicalOrderFormPickers(List<Pair<Integer, String>> cashAccounts);

    void registerPeriodicalOrder(BSMPeriodicalOrderRequest request, BSMOnResult<BSMPeriodicalOrderResponse> success, BSMOnError error);

    void periodicalOrderQuery(BSMPeriodicalOrderQueryRequest request, BSMOnResult<BSMPeriodicalOrderQueryResponse> success, BSMOnError error);
}
