/*
 * Contract the landing page uses to ask for the insurance landing URL. The method returns nothing
 * and reports back only through the callbacks it is given.
 */
package net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.businessLogic;

import com.nornedor.api.client.forms.insurances.landing.BSMInsurancesLandingPageRequest;
import com.nornedor.api.client.model.UrlResponse;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public interface BSMInsurancesLandingPageBusinessLogicInterface {

    void getUrlDirectInsurancesLanding(BSMInsurancesLandingPageRequest request, BSMOnResult<UrlResponse> result, BSMOnError e);

}
