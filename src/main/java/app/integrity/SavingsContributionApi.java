/*
 * Declares callback-style savings operations: listing movements, querying and confirming
 * extraordinary contributions, and querying and confirming changes to periodic contributions. Each
 * reports through a result callback typed to its matching response, or through an error callback.
 */
package app.integrity;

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

public interface SavingsContributionApi {

    void savingMovementList(final SavingMovementForm form, final BSMOnResult<SavingMovementListModel> onResult, final BSMOnError onError);

    void contributionQuery(final ExtraordinaryQueryRequest request, final BSMOnResult<ExtraordinaryQueryResponse> onResult, final BSMOnError onError);

    void confirmNewContribution(final ExtraordinaryNewRequest request, final BSMOnResult<ExtraordinaryNewResponse> onResult, final BSMOnError onError);

    /**
     * Unlike the other methods, this one takes no request object, only the two callbacks.
     */
    void PeriodicalContributionModifyQuery(final BSMOnResult<PeriodicQueryResponse> onResult, final BSMOnError onError);

    void confirmModifyContribution(final PeriodicNewRequest request, final BSMOnResult<PeriodicNewResponse> onResult, final BSMOnError onError);
}
