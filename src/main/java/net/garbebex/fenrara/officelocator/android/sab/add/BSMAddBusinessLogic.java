/*
 * Business-logic layer for the ADD detail flow. Each call checks that a result callback was given,
 * then forwards the request to a data provider and relays the result through a wrapper callback.
 * Errors go straight to the caller's error callback.
 */
package net.garbebex.fenrara.officelocator.android.sab.add;

import com.nornedor.api.client.forms.ADD.BSMAddDetailValidationRequest;
import com.nornedor.api.client.model.thirdParty.add.ADDModel;
import com.nornedor.api.client.model.thirdParty.add.BSMADDValidationModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public class BSMAddBusinessLogic implements BSMAddBusinessLogicInterface {

    /**
     * A provider is created with each logic object and cannot be swapped from outside.
     */
    private BSMAddDataProviderInterface dataProvider = new BSMAddDataProvider();

    @Override
    public void getAddDetailToken(final String addUrl, final BSMOnResult<ADDModel> onResult, final BSMOnError onError) {
        // Fails fast here, before any request starts, instead of handing a null callback on to the
        // provider.
        if (onResult == null) {
            throw new IllegalArgumentException();
        }

        dataProvider.getAddDetailToken(addUrl, new BSMOnResult<ADDModel>() {
            @Override
            public void run(Object sender, ADDModel o) {
                // The wrapper passes itself as the sender, not the sender the provider gave.
                onResult.run(this, o);
            }
        }, onError);
    }

    @Override
    public void getAddValidation(final BSMAddDetailValidationRequest request, final BSMOnResult<BSMADDValidationModel> onResult, final BSMOnError onError) {
        if (onResult == null) {
            throw new IllegalArgumentException();
        }
        dataProvider.getAddValidation(request, new BSMOnResult<BSMADDValidationModel>() {
            @Override
            public void run(Object sender, BSMADDValidationModel o) {
                onResult.run(this, o);
            }
        }, onError);
    }
}
