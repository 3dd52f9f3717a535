/*
 * Defines the data source contract for the six split operations, matching the business-logic
 * interface method for method. BSMSplitBusinessLogic holds one instance and forwards to it, and
 * BSMSplitAPIDataProvider implements it by calling the API client. Each method takes a form plus
 * success and error callbacks and returns nothing, so implementations report outcomes only through
 * those callbacks or by throwing.
 */
package net.garbebex.fenrara.officelocator.android.sab.split;

import com.nornedor.api.client.forms.cards.CardMovementsCreditSplitForm;
import com.nornedor.api.client.forms.cards.CardMovementsCreditSplitPeriodsForm;
import com.nornedor.api.client.forms.cards.CardMovementsDebitSplitPeriodsForm;
import com.nornedor.api.client.forms.movements.MovementSplitForm;
import com.nornedor.api.client.forms.split.AutoUnconfirmedCreditSplitForm;
import com.nornedor.api.client.forms.split.SplitMovementAccountDebitForm;
import com.nornedor.api.client.model.cards.CardListModel;
import com.nornedor.api.client.model.cards.CardMovementsCreditSplitPeriodsModel;
import com.nornedor.api.client.model.cards.CardMovementsDebitSplitPeriodsModel;
import com.nornedor.api.client.model.split.AutoUnconfirmedCreditSplitModel;
import com.nornedor.api.client.model.split.SplitMovementAccountDebitModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public interface BSMSplitDataProviderInterface {

    /**
     * The implementation treats onError as optional but invokes onResult directly.
     */
    void getSplitCreditCardsList(MovementSplitForm form, BSMOnResult<CardListModel> onResult, BSMOnError onError);

    void getSplitCreditPeriodList(CardMovementsCreditSplitPeriodsForm form, BSMOnResult<CardMovementsCreditSplitPeriodsModel> onResult, BSMOnError onError);

    /**
     * Mirrors the credit period request, using debit form and model types.
     */
    void getSplitDebitPeriodList(CardMovementsDebitSplitPeriodsForm form, BSMOnResult<CardMovementsDebitSplitPeriodsModel> onResult, BSMOnError onError);

    void splitAccountOrDebitMovement(SplitMovementAccountDebitForm form, BSMOnResult<SplitMovementAccountDebitModel> onResult, BSMOnError onError);

    void splitUnconfirmedCreditMovement(AutoUnconfirmedCreditSplitForm form, BSMOnResult<AutoUnconfirmedCreditSplitModel> onResult, BSMOnError onError);

    /**
     * Completion is signalled with a Void result, which can only be null.
     */
    void splitConfirmedCreditMovement(CardMovementsCreditSplitForm form, BSMOnResult<Void> onResult, BSMOnError onError);
}
