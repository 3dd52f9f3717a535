package net.garbebex.fenrara.officelocator.android.sab.add;

import com.android.volley.Request;
import com.nornedor.api.client.forms.ADD.BSMAddDetailValidationRequest;
import com.nornedor.api.client.gateway.IDKVolleyGateway;
import com.nornedor.api.client.model.thirdParty.add.ADDModel;
import com.nornedor.api.client.model.thirdParty.add.BSMADDValidationModel;
import com.nornedor.api.client.network.IDKGsonRequest;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * The ADD calls to the bank's API: the detail token is fetched from the ADD's own URL, the validation is the
 * API's "addValidation" call.
 */
public class BSMAddDataProvider implements BSMAddDataProviderInterface {

    @Override
    public void getAddDetailToken(String url, final BSMOnResult<ADDModel> onResult, final BSMOnError onError) {
        IDKVolleyGateway.add(new IDKGsonRequest<>(Request.Method.GET, ADDModel.class, url,
                response -> onResult.run(this, response), error -> {
                    if (onError != null) {
                        onError.run(IDKVolleyGateway.parseVolleyError(null, error));
                    }
                }));
    }

    @Override
    public void getAddValidation(BSMAddDetailValidationRequest request, final BSMOnResult<BSMADDValidationModel> onResult,
                                 final BSMOnError onError) {
        IDKVolleyGateway.send("addValidation", request, BSMADDValidationModel.class,
                response -> onResult.run(this, response), error -> {
                    if (onError != null) {
                        onError.run(error);
                    }
                });
    }
}
