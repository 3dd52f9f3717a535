package net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.dataProvider;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.insurances.landing.BSMInsurancesLandingPageRequest;
import com.nornedor.api.client.model.UrlResponse;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * Asks the bank's API for the URL of the direct-insurance landing page.
 */
public class BSMInsurancesLandingPageDataProvider implements BSMInsurancesLandingPageDataProviderInterface {

    @Override
    public void getUrlDirectInsurancesLanding(BSMInsurancesLandingPageRequest request, BSMOnResult<UrlResponse> result, BSMOnError e) {
        SabadellApi.getInstance().insurancesLandingPage(request, response -> result.run(this, response), e::run);
    }
}
