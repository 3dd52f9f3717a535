/*
 * Turns server session and key responses into ScaResponse objects that name a strategy and carry a
 * parameter map. For a session, it first requires the user's authentication type to equal
 * "indSca". It then switches on the security output's tpcenabled value to build a direct-OTP
 * payload, a coordinates payload or an unknown-possession payload. A null result means no SCA
 * step. For a key, getScaResponse builds a coordinates payload under "sign_strategy", and
 * checkIfResponseSignatureContainsSca tests the key's authentication type.
 */
package net.garbebex.fenrara.officelocator.android.sab.core.authentication.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornedor.api.client.model.key.KeyModel;
import com.nornedor.api.client.model.session.SessionModel;

import java.util.HashMap;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.possession.AuthenticationElementAdjectivePossessionType;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.extensions.auth.models.ScaResponse;

public class ScaApiResponseMapper implements ScaResponseMapper {

    /**
     * Compared against both the session user's and the key's authentication type.
     */
    public static final String SCA_INDICATOR = "indSca";
    /**
     * These are the tpcenabled values that pick the payload variant. Any other value falls to
     * loadUnknownResponse.
     */
    public static final String VTPC1 = "VTPC1";
    public static final String VTPC2 = "VTPC2";

    /**
     * The constants below are the keys of the payload map that the strategies receive.
     */
    public static final String OTP1 = "OTP1";

    public static final String COORDINATES_LIST_VTPC2 = "COORDINATES_LIST_VTPC2";

    public static final String KEYMODEL = "KEYMODEL";
    public static final String SECURITY_OUTPUT = "SECURITY_OUTPUT";


    @VisibleForTesting
    @Override
    public ScaResponse checkIfResponseContainsSca(@NonNull final SessionModel sessionModel) {
        // Returns null when the indicator is absent or the security output is null.
        // responseContainsScaIndicator has already ruled out a null user.
        if (responseContainsScaIndicator(sessionModel)) {
            if(sessionModel.getUser().getSecurityOutput() != null) {
                // This is a switch on a String, so a null tpcenabled value throws
                // NullPointerException.
                switch (sessionModel.getUser().getSecurityOutput().getTpcenabled()) {
                    case VTPC1:
                        return loadScaVtpc1(sessionModel);
                    case VTPC2:
                        return loadScaVtpc2(sessionModel);
                    default:
                        return loadUnknownResponse(sessionModel);
                }
            }
        }
        return null;
    }

    @Override
    public boolean checkIfResponseSignatureContainsSca(@NonNull final KeyModel keyModel) {
        // The null test comes first, so a key with no authentication type returns false.
        return keyModel.getAuthenticationType() != null && keyModel.getAuthenticationType().equals(SCA_INDICATOR);
    }

    @VisibleForTesting
    private boolean responseContainsScaIndicator(@NonNull final SessionModel sessionModel) {
        // A null user or a null authentication type yields false, which lets the caller
        // dereference getUser safely afterwards.
        if (sessionModel.getUser() != null && sessionModel.getUser().getAuthenticationType() != null) {
            if (sessionModel.getUser().getAuthenticationType().equals(SCA_INDICATOR)) {
                return true;
            }
        }
        return false;
    }

    @VisibleForTesting
    private ScaResponse loadScaVtpc1(@NonNull final SessionModel sessionModel) {
        // An empty OTP reference yields null, the same result as a session without SCA.
        if(sessionModel.getUser().getSecurityOutput().getReferOtp().isEmpty()) { return null; }
        final ScaResponse scaLoginResponse = new ScaResponse();
        final HashMap<String, Object> params = new HashMap<>();
        // The three session payloads share the "sca" identifier and the "start_session_strategy"
        // action. They differ only in possession type and in their extra key.
        params.put("authentication_element_identifier", "sca");
        params.put("possession_type", AuthenticationElementAdjectivePossessionType.DIRECT);
        params.put(OTP1, sessionModel.getUser().getSecurityOutput().getReferOtp());
        params.put(SECURITY_OUTPUT, sessionModel.getUser().getSecurityOutput());
        scaLoginResponse.setActionIdentifier("start_session_strategy");
        scaLoginResponse.setPayload(params);
        return scaLoginResponse;
    }

    @VisibleForTesting
    private ScaResponse loadScaVtpc2(@NonNull final SessionModel sessionModel) {
        final ScaResponse scaLoginResponse = new ScaResponse();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("authentication_element_identifier", "sca");
        params.put("possession_type", AuthenticationElementAdjectivePossessionType.COORDINATES);
        scaLoginResponse.setActionIdentifier("start_session_strategy");
        // The card data list is stored as returned, with no null or empty check.
        params.put(COORDINATES_LIST_VTPC2, sessionModel.getUser().getSecurityOutput().getTpc2CardDataList());
        params.put(SECURITY_OUTPUT, sessionModel.getUser().getSecurityOutput());
        scaLoginResponse.setPayload(params);
        return scaLoginResponse;
    }
    @VisibleForTesting
    private ScaResponse loadUnknownResponse(@NonNull final SessionModel sessionModel) {
        final ScaResponse scaLoginResponse = new ScaResponse();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("authentication_element_identifier", "sca");
        params.put("possession_type", AuthenticationElementAdjectivePossessionType.UNKNOWN);
        scaLoginResponse.setActionIdentifier("start_session_strategy");
        // The unknown variant carries only the security output, with no OTP or coordinates entry.
        params.put(SECURITY_OUTPUT, sessionModel.getUser().getSecurityOutput());
        scaLoginResponse.setPayload(params);
        return scaLoginResponse;

    }

    @Override
    public ScaResponse getScaResponse(@NonNull final KeyModel keyModel) {
        final ScaResponse scaResponse = new ScaResponse();
        scaResponse.setActionIdentifier("sign_strategy");
        final HashMap<String,Object> params = new HashMap<>();
        params.put(KEYMODEL, keyModel);
        params.put("possession_type", AuthenticationElementAdjectivePossessionType.COORDINATES);
        params.put("authentication_element_identifier","sca");
        scaResponse.setPayload(params);
        scaResponse.setActionIdentifier("sign_strategy");
        return scaResponse;
    }
}
