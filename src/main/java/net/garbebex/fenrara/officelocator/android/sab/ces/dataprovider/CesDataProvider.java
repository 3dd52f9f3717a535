package net.garbebex.fenrara.officelocator.android.sab.ces.dataprovider;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.nornedor.api.client.forms.tpc.OtpForm;
import com.nornedor.api.client.model.BooleanResponseModel;

import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesConfirmationRequest;
import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesInfoResponse;
import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesQueryRequest;
import net.garbebex.fenrara.officelocator.android.sab.ces.model.CesQueryResponse;

/**
 * The API calls of the online-purchase authorisation (CES): its status, its information, its
 * confirmation, and whether the customer's card-key device generates an OTP.
 */
public interface CesDataProvider {

    void cesQuery(CesQueryRequest cesQueryRequest, OnResult<CesQueryResponse> onResult, OnError onError);

    void getCesInfo(OnResult<CesInfoResponse> onResult, OnError onError);

    void getConfirmationCes(CesConfirmationRequest cesConfirmationRequest, OnResult<BooleanResponseModel> onResult, OnError onError);

    void isOtpTpcGeneration(OtpForm otpForm, OnResult<BooleanResponseModel> onResult, OnError onError);
}
