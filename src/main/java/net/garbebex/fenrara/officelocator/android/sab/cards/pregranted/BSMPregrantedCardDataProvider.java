package net.garbebex.fenrara.officelocator.android.sab.cards.pregranted;

import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.pregrantedcard.BSMActivatePregrantedCardRequest;
import com.nornedor.api.client.model.pregrantedcard.BSMActivatePregrantedCardResponse;
import com.nornedor.api.client.model.pregrantedcard.BSMPregrantedCardResponse;

/**
 * The API calls of the pre-granted card: fetch it and activate it.
 */
public interface BSMPregrantedCardDataProvider {

    void fetchPregrantedCard(IDKGatewayResponse.Listener<BSMPregrantedCardResponse> listener,
                             IDKGatewayResponse.ErrorListener errorListener) throws IllegalArgumentException;

    void activatePregrantedCard(BSMActivatePregrantedCardRequest body,
                                IDKGatewayResponse.Listener<BSMActivatePregrantedCardResponse> listener,
                                IDKGatewayResponse.ErrorListener errorListener) throws IllegalArgumentException;
}
