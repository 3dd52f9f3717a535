/*
 * Exposes the split operations to callers by forwarding each one, with its form and callbacks
 * unchanged, to a data provider. The provider is created once in the constructor and held for the
 * object's lifetime. Results, errors and thrown exceptions therefore reach the caller exactly as
 * the provider produces them.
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

public class BSMSplitBusinessLogic implements BSMSplitBusinessLogicInterface {

    /**
     * Assigned only in the constructor; every forwarding method depends on it being set.
     */
    private BSMSplitDataProviderInterface mAPIDataProvider;

    public BSMSplitBusinessLogic() {
        // The provider is fixed to the reflective API implementation, with no argument or setter
        // to supply another one.
        mAPIDataProvider = new BSMSplitAPIDataProvider();
    }

    @Override
    public void getSplitCreditCardsList(MovementSplitForm form, BSMOnResult<CardListModel> onResult, BSMOnError onError) {
        // Forwards without checking the form or callbacks, so a null onError is handled by the
        // provider's own check.
        mAPIDataProvider.getSplitCreditCardsList(form, onResult, onError);
    }

    @Override
    public void getSplitCreditPeriodList(CardMovementsCreditSplitPeriodsForm form, BSMOnResult<CardMovementsCreditSplitPeriodsModel> onResult, BSMOnError onError) {
        mAPIDataProvider.getSplitCreditPeriodList(form, onResult, onError);
    }

    @Override
    public void getSplitDebitPeriodList(CardMovementsDebitSplitPeriodsForm form, BSMOnResult<CardMovementsDebitSplitPeriodsModel> onResult, BSMOnError onError) {
        mAPIDataProvider.getSplitDebitPeriodList(form, onResult, onError);
    }

    @Override
    public void splitAccountOrDebitMovement(SplitMovementAccountDebitForm form, BSMOnResult<SplitMovementAccountDebitModel> onResult, BSMOnError onError) {
        mAPIDataProvider.splitAccountOrDebitMovement(form, onResult, onError);
    }

    @Override
    public void splitUnconfirmedCreditMovement(AutoUnconfirmedCreditSplitForm form, BSMOnResult<AutoUnconfirmedCreditSplitModel> onResult, BSMOnError onError) {
        mAPIDataProvider.splitUnconfirmedCreditMovement(form, onResult, onError);
    }

    @Override
    public void splitConfirmedCreditMovement(CardMovementsCreditSplitForm form, BSMOnResult<Void> onResult, BSMOnError onError) {
        // Forwards like the other methods; the Void success type means the callback signals
        // completion only.
        mAPIDataProvider.splitConfirmedCreditMovement(form, onResult, onError);
    }
}
