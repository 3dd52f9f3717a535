package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller;

import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.model.offices.OfficeListModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * Asks the data provider for the offices near the point of the search form.
 */
public class BSMOfficeLocatorPermamentBusinessLogic {

    private final BSMOfficeLocatorDataProvider mDataProvider = new BSMOfficeLocatorDataProvider();

    public void requestOffices(OfficesSearchForm officesSearchForm, final BSMOnResult<OfficeListModel> onResult, final BSMOnError onError) {
        mDataProvider.getOffices(officesSearchForm, offices -> onResult.run(this, offices), error -> {
            if (onError != null) {
                onError.run(error);
            }
        });
    }
}
