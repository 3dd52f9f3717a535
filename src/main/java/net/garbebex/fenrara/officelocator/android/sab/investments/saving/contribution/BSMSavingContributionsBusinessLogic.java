/*
 * Business layer for the savings contribution flow that forwards each call unchanged to a
 * SavingsContributionApi. The constructor creates the one data provider the instance holds, and
 * every method passes its request and both callbacks straight through, so responses and errors
 * reach the caller only through the provider's listeners.
 */
package net.garbebex.fenrara.officelocator.android.sab.investments.saving.contribution;

import com.nornedor.api.client.forms.savings.ExtraordinaryNewRequest;
import com.nornedor.api.client.forms.savings.ExtraordinaryNewResponse;
import com.nornedor.api.client.forms.savings.ExtraordinaryQueryRequest;
import com.nornedor.api.client.forms.savings.ExtraordinaryQueryResponse;
import com.nornedor.api.client.forms.savings.PeriodicNewRequest;
import com.nornedor.api.client.forms.savings.PeriodicNewResponse;
import com.nornedor.api.client.forms.savings.PeriodicQueryResponse;
import com.nornedor.api.client.forms.savings.SavingMovementForm;
import com.nornedor.api.client.model.saving.SavingMovementListModel;

import app.integrity.SavingsContributionApi;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * Business logic for saving contribution operations; it delegates each
 * request to the API data provider.
 */
public class BSMSavingContributionsBusinessLogic implements BSMSavingContributionsBusinessLogicInterface {
    /**
     * Typed as the interface, so another SavingsContributionApi could replace the reflective
     * provider without changing the methods below; it is assigned only in the constructor.
     */
    private SavingsContributionApi mAPIDataProvider;

    public BSMSavingContributionsBusinessLogic() {
        // Each business-logic instance gets its own provider; since the provider holds no fields,
        // creating one per instance changes no behaviour.
        this.mAPIDataProvider = new BSMSavingContributionAPIDataProvider();
    }

    @Override
    public void contributionQuery(ExtraordinaryQueryRequest extraordinaryQueryRequest, BSMOnResult<ExtraordinaryQueryResponse> onResult, BSMOnError onError) {
        // A null onError is passed on as is, and the provider then drops error responses.
        this.mAPIDataProvider.contributionQuery(extraordinaryQueryRequest, onResult, onError);
    }

    @Override
    public void confirmNewContribution(ExtraordinaryNewRequest extraordinaryNewRequest, BSMOnResult<ExtraordinaryNewResponse> onResult, BSMOnError onError) {
        this.mAPIDataProvider.confirmNewContribution(extraordinaryNewRequest, onResult, onError);
    }

    @Override
    public void PeriodicalContributionModifyQuery(BSMOnResult<PeriodicQueryResponse> onResult, BSMOnError onError) {
        // Only the two callbacks are passed, matching the provider's periodic query that takes no
        // request object.
        this.mAPIDataProvider.PeriodicalContributionModifyQuery(onResult, onError);
    }

    @Override
    public void confirmModifyContribution(PeriodicNewRequest periodicNewRequest, BSMOnResult<PeriodicNewResponse> onResult, BSMOnError onError) {
        this.mAPIDataProvider.confirmModifyContribution(periodicNewRequest, onResult, onError);
    }

    @Override
    public void savingMovementList(SavingMovementForm savingMovementForm, BSMOnResult<SavingMovementListModel> onResult, BSMOnError onError) {
        this.mAPIDataProvider.savingMovementList(savingMovementForm, onResult, onError);
    }
}
