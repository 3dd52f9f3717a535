package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

import android.util.Pair;

import com.nornedor.components.selector.BSMSelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the periodical-order form's pickers.
 */
public final class BSMPeriodicalOrderUtils {

    private BSMPeriodicalOrderUtils() {
    }

    /** One selectable item per option, in order, showing the option's text. */
    public static ArrayList<BSMSelectableItem> generatePeriodicalOrderFormPickers(List<Pair<Integer, String>> options) {
        ArrayList<BSMSelectableItem> items = new ArrayList<>();
        for (Pair<Integer, String> option : options) {
            items.add(new BSMSelectableItem(option.second));
        }
        return items;
    }
}
