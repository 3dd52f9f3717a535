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

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * Contract for the business logic of the saving contributions flow.
 */
public interface BSMSavingContributionsBusinessLogicInterface {
    /**
     * Queries the accounts available for an extraordinary contribution.
     *
     * @param extraordinaryQueryRequest Request parameters
     * @param onResult                  Function object called after successful API request finishes
     * @param onError                   Function object called after failing on API request
     */
    void contributionQuery(ExtraordinaryQueryRequest extraordinaryQueryRequest, BSMOnResult<ExtraordinaryQueryResponse> onResult, BSMOnError onError);

    /**
     * Confirms an extraordinary contribution.
     *
     * @param extraordinaryNewRequest Request parameters
     * @param onResult                Function object called after successful API request finishes
     * @param onError                 Function object called after failing on API request
     */
    void confirmNewContribution(ExtraordinaryNewRequest extraordinaryNewRequest, BSMOnResult<ExtraordinaryNewResponse> onResult, BSMOnError onError);

    /**
     * Queries the accounts available for a periodic contribution.
     *
     * @param onResult Function object called after successful API request finishes
     * @param onError  Function object called after failing on API request
     */
    void PeriodicalContributionModifyQuery(BSMOnResult<PeriodicQueryResponse> onResult, BSMOnError onError);

    /**
     * Confirms a periodic contribution.
     *
     * @param periodicNewRequest Request parameters
     * @param onResult           Function object called after successful API request finishes
     * @param onError            Function object called after failing on API request
     */
    void confirmModifyContribution(PeriodicNewRequest periodicNewRequest, BSMOnResult<PeriodicNewResponse> onResult, BSMOnError onError);

    /**
     * Retrieves the movements of a saving account.
     *
     * @param savingMovementForm Request parameters
     * @param onResult           Function object called after successful API request finishes
     * @param onError            Function object called after failing on API request
     */
    void savingMovementList(SavingMovementForm savingMovementForm, BSMOnResult<SavingMovementListModel> onResult, BSMOnError onError);
}
