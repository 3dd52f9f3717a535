/*
 * Contract for the source that fetches ADD detail data. The logic layer calls it and hands its own
 * callbacks on, so results and errors reach the caller through those callbacks.
 */
package net.garbebex.fenrara.officelocator.android.sab.add;

import com.nornedor.api.client.forms.ADD.BSMAddDetailValidationRequest;
import com.nornedor.api.client.model.thirdParty.add.ADDModel;
import com.nornedor.api.client.model.thirdParty.add.BSMADDValidationModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

public interface BSMAddDataProviderInterface {

    void getAddDetailToken(String url, BSMOnResult<ADDModel> onResult, BSMOnError onError);
    void getAddValidation(BSMAddDetailValidationRequest request, BSMOnResult<BSMADDValidationModel> onResult, BSMOnError onError);

}
