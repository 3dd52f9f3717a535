/*
 * Business-logic layer for the insurance landing URL request that adds no logic of its own. Each
 * call is handed unchanged to a data provider created along with the object.
 */
package net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.businessLogic;

import com.nornedor.api.client.forms.insurances.landing.BSMInsurancesLandingPageRequest;
import com.nornedor.api.client.model.UrlResponse;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;
import net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.dataProvider.BSMInsurancesLandingPageDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.dataProvider.BSMInsurancesLandingPageDataProviderInterface;

public class BSMInsurancesLandingPageBusinessLogic implements BSMInsurancesLandingPageBusinessLogicInterface {

    private BSMInsurancesLandingPageDataProviderInterface dataProviderInterface = new BSMInsurancesLandingPageDataProvider();

    @Override
    public void getUrlDirectInsurancesLanding(BSMInsurancesLandingPageRequest request, BSMOnResult<UrlResponse> result, BSMOnError e) {

        // The request and both callbacks pass through as they are, so the outcome reaches the
        // caller only through result or e.
        dataProviderInterface.getUrlDirectInsurancesLanding(request, result, e);
    }
}
