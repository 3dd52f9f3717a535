package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.offices.FatwireStatusModel;
import com.nornedor.api.client.model.offices.FatwireStatusResponse;
import com.nornedor.api.client.model.offices.OfficeModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;

/**
 * Interface for business logic methods
 */
public interface BSMOfficeLocatorBusinessLogicInterface {

    // *************************************************************************************************************
    // Services
    // *************************************************************************************************************

    /**
     * Requests for information of nearby offices.
     *
     * @param officeSearchForm  contains information about office search request.
     * @param onResultListener  (must not be null) notified of the result.
     * @param onErrorListener   notified of errors.
     */
    void requestOffices(OfficesSearchForm officeSearchForm, BSMOnResult onResultListener, BSMOnError onErrorListener);


    // *************************************************************************************************************
    // Filters
    // *************************************************************************************************************

    /**
     * Filters the nearby offices with the given filter and notifies the result.
     *
     * @param filter     identifier of filter
     * @param onResultListener (must not be null) notifies a callback when neareby offices are available.
     */
    void applyFilter(BSMOnResult onResultListener, int filter);

    /**
     * Sets the current filter, or removes it if it is already active
     *
     * @param filter      identifier of filter
     * @param onResultListener (must not be null) notifies a callback when neareby offices are available.
     */
    void toggleFilter(BSMOnResult onResultListener, int filter);

    /**
     * Remove current filter
     */
    void clearFilters();

    /**
     * Determine if a office is a office or and ATM
     *
     * @return true if the office is a Bank Office
     */
    boolean isOffice(OfficeModel model);

    String generateTooltipTitle();

    String generateTooltipText();

    /**
     * Return number of offices and ATMs in the filtered office list
     */
    Pair<Integer, Integer> getNumberOfficesAndATM();

    /**
     * Notifies the filtered nearby offices to the given listener.
     */
    void getNearbyOffices(BSMOnResult onResultListener);

    /**
     * returns the marker options associated to the office type
     *
     * @param office
     * @param position
     */
    Object getMarkerOptions(Context context, OfficeModel office, BaseLatLng position);

    Drawable getFontIcon(Context context, OfficeModel office);

    Pair<Integer, Integer> getFilterIcons();

    void getFatwireStatus(FatwireStatusModel fatwireStatusModel, IDKGatewayResponse.Listener<FatwireStatusResponse> listener, IDKGatewayResponse.ErrorListener errorListener);
}
