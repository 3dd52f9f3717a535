/*
 * Contract for detecting SCA in a session or key response and for building the signing ScaResponse
 * from a key.
 */
package net.garbebex.fenrara.officelocator.android.sab.core.authentication.mapper;

import androidx.annotation.NonNull;

import com.nornedor.api.client.model.key.KeyModel;
import com.nornedor.api.client.model.session.SessionModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.extensions.auth.models.ScaResponse;

public interface ScaResponseMapper {

    /**
     * In the shown implementation, a null result means the session needs no SCA.
     */
    ScaResponse checkIfResponseContainsSca(@NonNull final SessionModel sessionModel);

    boolean checkIfResponseSignatureContainsSca(@NonNull final KeyModel keyModel);

    ScaResponse getScaResponse(@NonNull final KeyModel keyModel);
}
