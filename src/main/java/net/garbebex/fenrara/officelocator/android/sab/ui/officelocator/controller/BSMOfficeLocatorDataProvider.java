package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.offices.FatwireStatusModel;
import com.nornedor.api.client.model.offices.FatwireStatusResponse;
import com.nornedor.api.client.model.offices.OfficeListModel;

/**
 * The office locator's calls to the bank's API.
 */
public class BSMOfficeLocatorDataProvider {

    public void getOffices(OfficesSearchForm officesSearchForm, IDKGatewayResponse.Listener<OfficeListModel> listener,
                           IDKGatewayResponse.ErrorListener errorListener) {
        SabadellApi.getInstance().officesSearch(officesSearchForm, listener, errorListener);
    }

    public void getFatwireStatus(FatwireStatusModel fatwireStatusModel, IDKGatewayResponse.Listener<FatwireStatusResponse> listener,
                                 IDKGatewayResponse.ErrorListener errorListener) {
        SabadellApi.getInstance().fatwireStatus(fatwireStatusModel, listener, errorListener);
    }
}
