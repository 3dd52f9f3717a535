/*
 * Drives the office locator screen's data. It asks BSMOfficeLocatorPermamentBusinessLogic for
 * nearby offices, keeps the raw response, and derives a filtered copy that callers receive through
 * BSMOnResult. currentFilter is shared state: requestOffices reapplies it to each new response,
 * applyFilter and toggleFilter change it, and the tooltip, count and icon methods read it or the
 * filtered list. isOffice splits entries into offices and ATMs by type code, and filtering,
 * counting and icon choice all depend on that split. Map markers are built for the Huawei or the
 * Google maps library, depending on MarketUtils.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.bancsabadell.iconfont.FontIconDrawable;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;
import com.nornedor.api.client.forms.offices.OfficesSearchForm;
import com.nornedor.api.client.gateway.IDKGatewayResponse;
import com.nornedor.api.client.model.offices.FatwireStatusModel;
import com.nornedor.api.client.model.offices.FatwireStatusResponse;
import com.nornedor.api.client.model.offices.OfficeListModel;
import com.nornedor.api.client.model.offices.OfficeModel;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.KeyTable;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.maps.BaseLatLng;
import net.garbebex.fenrara.officelocator.android.sab.utils.MarketUtils;

/**
 * @see BSMOfficeLocatorDataProvider
 * @see BSMOfficeLocatorPermamentBusinessLogic
 */
public class BSMOfficeLocatorBusinessLogic implements BSMOfficeLocatorBusinessLogicInterface {

    // OFFICES TYPES
    public static final int OFFICE_TYPE_UNKNOW = 0;
    public static final int OFFICE_TYPE_SABADELL = 1;  // Bank Office
    public static final int OFFICE_TYPE_SOLBANK = 2;  // Bank Office
    public static final int OFFICE_TYPE_URQUIJO = 3;  // Bank Office
    /**
     * Shares the value 3 with OFFICE_TYPE_URQUIJO, so type codes cannot tell the two apart and a
     * switch can list only one of them as a case.
     */
    public static final int OFFICE_TYPE_HERRERO = 3;  // Bank Office
    @SuppressWarnings("unused")
    public static final int OFFICE_TYPE_GIPUZCOANO = 6; // Bank Office
    public static final int OFFICE_TYPE_CAM = 7; // Bank Office
    public static final int OFFICE_TYPE_SABADELL2 = 8;  // Bank Office
    public static final int OFFICE_TYPE_ATM_SABADELL = 11;   //Bank ATM
    private static final int OFFICE_TYPE_ATM_SABADELL_SOLBANK = 12;   //Bank ATM
    public static final int OFFICE_TYPE_ATM_URQUIJO = 13;   //Bank ATM
    private static final int OFFICE_TYPE_ATM_HERRERO = 14;   //Bank ATM
    private static final int OFFICE_TYPE_ATM_ACTIVOBANK2 = 15;   //Bank ATM
    @SuppressWarnings("unused")
    public static final int OFFICE_TYPE_CAJERO_SUFFIXE = 9;  // Cajero Suffixe
    @SuppressWarnings("unused")
    public static final int OFFICE_TYPE_ACTIVOBANC = 5; // Act Bank
    @SuppressWarnings("unused")
    private static final int OFFICE_TYPE_ATM_GIPUZCOANO = 18;   //Bank ATM
    public static final int OFFICE_TYPE_SABADELL_CAMbis = 19;
    public static final int OFFICE_TYPE_SERVIRED = 20;

    // NUMBER OF OFFICES and ATMs
    public static final int NO_MATCHES = 0;
    public static final int ONE_MATCH = 1;

    /**
     * These are font icon resources used by getFontIcon; the marker pins use drawables instead.
     */
    public static final int ICON_OFFICE_BASIC = R.xml.bs_ic_office;
    public static final int ICON_OFFICE_URQUIJO = R.xml.bs_ic_office_urquijo;
    public static final int ICON_ATM_BASIC = R.xml.bs_ic_atm;
    public static final int ICON_ATM_URQUIJO = R.xml.bs_ic_atm_urquijo;

    /**
     * -1 means no filter. In applyFilter, only OFFICE_TYPE_SABADELL narrows the list; every other
     * value shows all entries.
     */
    private int currentFilter = -1;
    private BSMOfficeLocatorDataProvider dataProvider;
    private BSMOfficeLocatorPermamentBusinessLogic mPermanentBL = new BSMOfficeLocatorPermamentBusinessLogic();
    /**
     * Holds the last raw response and stays null until the first successful request.
     */
    private OfficeListModel mNearbyOffices;
    /**
     * Holds what callers receive. It is null until applyFilter runs after a response arrives, so
     * listeners must handle a null list.
     */
    private OfficeListModel mNearbyOfficesFiltered;

    /**
     * The data provider is used only for the fatwire status request.
     */
    public BSMOfficeLocatorBusinessLogic(BSMOfficeLocatorDataProvider dataModel) {
        this.dataProvider = dataModel;
    }


    // -----------------------------------------------------------------------------------------------------------
    // Overriden Methods
    // -----------------------------------------------------------------------------------------------------------

    @Override
    public void requestOffices(final OfficesSearchForm officeSearchForm, final BSMOnResult onResult, final BSMOnError onError) {
        // A null listener is rejected before the request is sent, rather than failing later inside
        // the success callback.
        if (onResult == null) {
            throw new IllegalArgumentException();
        }


        // Errors go straight to onError. On success, the response is stored and then filtered.
        mPermanentBL.requestOffices(officeSearchForm, new BSMOnResult<OfficeListModel>() {
            /**
             * @param caller the operation that launched the service.
             * @param data the service response.
             */
            @Override
            public void run(Object caller, OfficeListModel data) {
                mNearbyOffices = data;
                // Reapplying the current filter keeps a filter chosen before the response arrived,
                // or one left over from an earlier search.
                applyFilter(onResult, currentFilter);
            }
        }, onError);
    }

    @Override
    public void applyFilter(BSMOnResult onResult, int filter) {
        if (onResult == null) {
            throw new IllegalArgumentException();
        }

        // The filter is stored even when no data exists yet, so it takes effect when
        // requestOffices delivers.
        this.currentFilter = filter;

        // With no response yet, the filtered list keeps its previous value (null at first), and
        // that value is delivered.
        if (mNearbyOffices != null) {
            // Each pass builds a new list model and carries over the search point from the raw
            // response.
            mNearbyOfficesFiltered = new OfficeListModel();
            mNearbyOfficesFiltered.setPoint(mNearbyOffices.getPoint());

            // For example, a filter of 2 (OFFICE_TYPE_SOLBANK) or -1 takes the else branch and
            // shows every entry.
            if (currentFilter == OFFICE_TYPE_SABADELL) {
                filterByOffice();
            } else {
                // The list is copied, so later changes to the filtered list leave the raw one
                // intact; the OfficeModel entries themselves are shared.
                mNearbyOfficesFiltered.setOffices(new ArrayList<>(mNearbyOffices.getOffices()));
            }
        }

        // The listener is notified on every call, even when nothing has been loaded.
        onResult.run(this, mNearbyOfficesFiltered);
    }

    @Override
    public void toggleFilter(BSMOnResult onResult, int filter) {
        // Example: if currentFilter is 1 and filter is 1, the result is -1 and the full list is
        // shown; if filter is 2, it becomes 2.
        int filterValue = filter;

        // If is the same filter active -> remove filter
        if (currentFilter == filter) {
            filterValue = -1;
        }

        this.currentFilter = filterValue;
        // applyFilter stores the value again. A null onResult throws there, after currentFilter
        // has already changed.
        applyFilter(onResult, this.currentFilter);
    }

    @Override
    public void clearFilters() {
        // Nothing is re-filtered or notified here; mNearbyOfficesFiltered keeps its old contents
        // until the next applyFilter or request.
        currentFilter = -1;
    }


    // -----------------------------------------------------------------------------------------------------------
    // Private Methods
    // -----------------------------------------------------------------------------------------------------------

    private void filterByOffice() {
        ArrayList<OfficeModel> officesFiltered = new ArrayList<>();
        // The original order of the response is kept in the filtered list.
        for (OfficeModel office : mNearbyOffices.getOffices()) {
            if (isOffice(office)) {
                officesFiltered.add(office);
            }
        }

        mNearbyOfficesFiltered.setOffices(officesFiltered);
    }

    @Override
    public boolean isOffice(OfficeModel model) {
        // Only the ATM and Servired codes listed first return false. Every other code, including
        // OFFICE_TYPE_UNKNOW (0) and any code not listed, falls through to true and counts as an
        // office.
        switch (model.getType()) {
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_SABADELL:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_SABADELL_SOLBANK:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_URQUIJO:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_HERRERO:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_GIPUZCOANO:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SERVIRED:
                return false;
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ACTIVOBANC:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_HERRERO:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SOLBANK:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_GIPUZCOANO:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_CAM:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL_CAMbis:
            default:
                return true;
        }
    }


    // -----------------------------------------------------------------------------------------------------------
    // TOOLTIP methods
    // -----------------------------------------------------------------------------------------------------------
    @Override
    public String generateTooltipTitle() {
        Pair<Integer, Integer> officesAndATMsResult = getNumberOfficesAndATM();

        // The singular title is used only when offices plus ATMs equals exactly 1. For example, 1
        // + 0 is singular, while 0 + 0 and 2 + 3 are plural.
        return officesAndATMsResult.first + officesAndATMsResult.second != 1
                ? Translator.t(R.string.lng_operations_locator_officeLocator_toolTipTitlePlural) : Translator.t(R.string.lng_operations_locator_officeLocator_toolTipTitleSingular);
    }

    @Override
    public String generateTooltipText() {
        // first holds the office count and second the ATM count, as returned by
        // getNumberOfficesAndATM.
        Pair<Integer, Integer> officesAndATMs = getNumberOfficesAndATM();

        String textAtm = getTooltipATMText(officesAndATMs.second);
        String textOffice = getTooltipOfficesText(officesAndATMs.first);

        // An empty string marks a missing part. When both parts are present, they are joined with
        // the ATM text first.
        if (!textAtm.equals("") && !textOffice.equals("")) {
            // Decode the text placed before the conjunction.
            short leadingKey = (short) (KeySchedule.seed() ^ 0xffffe169);
            // This one-character literal is decoded with a shift of 2 * leadingKey + i per
            // character.
            int[] leadingChars = new int["{".length()];
            CharCursor leadingCursor = new CharCursor("{");
            int leadingLength = 0;
            while (leadingCursor.hasNext()) {
                int codePoint = leadingCursor.next();
                Codec codec = Codec.forCodePoint(codePoint);
                leadingChars[leadingLength] = codec.fromValue(codec.toValue(codePoint) - (leadingKey + leadingKey + leadingLength));
                leadingLength++;
            }
            String leading = new String(leadingChars, 0, leadingLength);

            String conjunction = Translator.t(R.string.lng_operations_locator_officeLocator_toolTipDescAnd);

            // Decode the text placed after the conjunction.
            short trailingKey = (short) (KeyTable.seed() ^ 0x3f30);
            short trailingOffset = (short) (KeyTable.seed() ^ 0x4f1c);
            int[] trailingChars = new int["".length()];
            CharCursor trailingCursor = new CharCursor("");
            int trailingLength = 0;
            while (trailingCursor.hasNext()) {
                int codePoint = trailingCursor.next();
                Codec codec = Codec.forCodePoint(codePoint);
                // This shift is added: character i becomes its value plus trailingKey + i +
                // trailingOffset.
                trailingChars[trailingLength] = codec.fromValue(trailingKey + trailingLength + codec.toValue(codePoint) + trailingOffset);
                trailingLength++;
            }
            String trailing = new String(trailingChars, 0, trailingLength);

            // The result reads ATM text, leading text, the translated conjunction, trailing text,
            // then office text.
            textAtm += leading + conjunction + trailing + textOffice;
        } else if (!textOffice.equals("")) {
            // With only offices, the office text is returned. With only ATMs, textAtm is already
            // the answer. With neither, the result is "".
            textAtm = textOffice;
        }

        return textAtm;
    }

    private String getTooltipATMText(int numberATM) {
        switch (numberATM) {
            // A count of zero yields "", which generateTooltipText treats as an absent part.
            case NO_MATCHES:
                return "";
            case ONE_MATCH:
                // The count is formatted into the translated template, whose placeholder must fit
                // an int.
                return String.format(Translator.t(R.string.lng_operations_locator_officeLocator_toolTipDescATMSingular), numberATM);
            default:
                return String.format(Translator.t(R.string.lng_operations_locator_officeLocator_toolTipDescATMPlural), numberATM);
        }
    }

    /**
     * With the SABADELL filter active, the office wording changes and zero is no longer special.
     */
    private String getTooltipOfficesText(int numberOfficesWithATM) {
        // With filter
        if (currentFilter == OFFICE_TYPE_SABADELL)
            return getTooltipOfficesTextWithFilter(numberOfficesWithATM);

        return getTooltipOfficesTextWithoutFilter(numberOfficesWithATM);
    }

    private String getTooltipOfficesTextWithoutFilter(int numberOfficesWithATM) {
        switch (numberOfficesWithATM) {
            case NO_MATCHES:
                return "";
            case ONE_MATCH:
                return String.format(Translator.t(R.string.lng_operations_locator_officeLocator_toolTipDescOfficesWithATMSingular), numberOfficesWithATM);
            default:
                return String.format(Translator.t(R.string.lng_operations_locator_officeLocator_toolTipDescOfficesWithATMPlural), numberOfficesWithATM);
        }
    }

    /**
     * There is no zero case here. With the filter on and 0 offices, the plural text is formatted
     * with 0, so this part is never empty.
     */
    private String getTooltipOfficesTextWithFilter(int numberOffices) {
        if (numberOffices == 1) {
            return String.format(Translator.t(R.string.lng_operations_locator_officeLocator_toolTipOfficesSingular), numberOffices);
        } else {
            return String.format(Translator.t(R.string.lng_operations_locator_officeLocator_toolTipOfficesPlural), numberOffices);
        }
    }

    @Override
    public Pair<Integer, Integer> getNumberOfficesAndATM() {
        // numberOfices counts entries isOffice accepts, and ofFilter counts the rest (the ATMs).
        // The pair is returned as (offices, ATMs).
        int numberOfices = 0;
        int ofFilter = 0;

        // Before any data has loaded, the result is (0, 0).
        if (mNearbyOfficesFiltered != null) {
            for (OfficeModel officeModel : mNearbyOfficesFiltered.getOffices()) {
                if (isOffice(officeModel))
                    numberOfices++;
                else
                    ofFilter++;
            }
        }

        return new Pair<>(numberOfices, ofFilter);
    }

    // -----------------------------------------------------------------------------------------------------------
    // MAPS methods
    // -----------------------------------------------------------------------------------------------------------
    @Override
    public Object getMarkerOptions(Context context, OfficeModel office, BaseLatLng position) {
        int icon = getMarkerIcon(office.getType());

        // A non-empty closed value replaces the address in the snippet with the translated
        // temporarily-closed text; null or empty keeps the address.
        String text = office.getClosed() != null && !office.getClosed().isEmpty() ? Translator.t(R.string.lng_operations_locator_temporarilyClosed) : office.getAddress();

        // A MarketUtils result of 1 selects the Huawei builder; any other value selects Google.
        // Each builder casts position.getLatLng() to its own LatLng type, so the position must
        // wrap the matching class.
        if (1 == MarketUtils.serviceAvailable(context))
            return getHuaweiMarkerOptions(context, office, position, icon, text);
        else
            return getGoogleMarkerOptions(context, office, position, icon, text);
    }

    private Object getHuaweiMarkerOptions(Context context, OfficeModel office, BaseLatLng position, int icon, String text) {
        return new MarkerOptions()
                .position((LatLng) position.getLatLng())
                .title(office.getName())
                .icon(BitmapDescriptorFactory.fromResource(icon))
                .snippet(text);
    }

    private Object getGoogleMarkerOptions(Context context, OfficeModel office, BaseLatLng position, int icon, String text) {
        return new com.google.android.gms.maps.model.MarkerOptions()
                .position((com.google.android.gms.maps.model.LatLng) position.getLatLng())
                .title(office.getName())
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(icon))
                .snippet(text);
    }

    private int getMarkerIcon(int type) {

        // The office pin is the starting value and the fallback for any type not matched below.
        int drawable = R.drawable.ic_map_pin_office_bs;

        // The ATM codes share one pin, Servired gets its own, and every other code, including
        // unknown ones, keeps the office pin.
        switch (type) {
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_SABADELL:
                drawable = R.drawable.ic_map_pin_atm;
                break;
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_SABADELL_SOLBANK:
                drawable = R.drawable.ic_map_pin_atm;
                break;
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_URQUIJO:
                drawable = R.drawable.ic_map_pin_atm;
                break;
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_HERRERO:
                drawable = R.drawable.ic_map_pin_atm;
                break;
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_GIPUZCOANO:
                drawable = R.drawable.ic_map_pin_atm;
                break;
            case OFFICE_TYPE_SERVIRED:
                drawable = R.drawable.ic_map_pin_office_20_servired;
                break;
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_SABADELL:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_HERRERO:
            case BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ACTIVOBANC:
            default:
                drawable = R.drawable.ic_map_pin_office_bs;
        }

        return drawable;
    }

    @Override
    public Drawable getFontIcon(Context context, OfficeModel office) {
        // This starting value is always overwritten by one of the branches below.
        int drawable = ICON_OFFICE_URQUIJO;

        if (isOffice(office)) {
            // Because OFFICE_TYPE_HERRERO is also 3, Herrero offices take this branch and get the
            // Urquijo icon as well.
            if (office.getType() == BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_URQUIJO) {
                drawable = ICON_OFFICE_URQUIJO;
            } else {
                drawable = ICON_OFFICE_BASIC;
            }
        } else {
            if (office.getType() == BSMOfficeLocatorBusinessLogic.OFFICE_TYPE_ATM_URQUIJO) {
                drawable = ICON_ATM_URQUIJO;
            } else {
                drawable = ICON_ATM_BASIC;
            }
        }

        // The resource is one of the xml font icon constants, inflated for the given context.
        return FontIconDrawable.inflate(context, drawable);
    }

    @Override
    public Pair<Integer, Integer> getFilterIcons() {
        // OFFICE_TYPE_SABADELL highlights the office icon and OFFICE_TYPE_SOLBANK highlights the
        // ATM icon; -1 and any other value highlight neither.
        switch (currentFilter) {
            case OFFICE_TYPE_SABADELL:
                return new Pair<>(R.xml.bs_ic_office_selected, R.xml.bs_ic_atm);

            case OFFICE_TYPE_SOLBANK:
                return new Pair<>(R.xml.bs_ic_office, R.xml.bs_ic_atm_selected);

            default:
                return new Pair<>(R.xml.bs_ic_office, R.xml.bs_ic_atm);
        }
    }

    @Override
    public void getNearbyOffices(BSMOnResult onResult) {
        // This delivers the current filtered list without re-filtering; the list may be null
        // before the first response.
        onResult.run(this, mNearbyOfficesFiltered);
    }

    @Override
    public void getFatwireStatus(FatwireStatusModel fatwireStatusModel, IDKGatewayResponse.Listener<FatwireStatusResponse> listener, IDKGatewayResponse.ErrorListener errorListener) {
        // The call is forwarded unchanged to the data provider, with no local state involved.
        dataProvider.getFatwireStatus(fatwireStatusModel, listener, errorListener);
    }
}
