package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

import com.nornedor.api.client.model.AmountModel;

/**
 * Reads amounts written the Spanish way ("1.234,56").
 */
public final class BSMAmountFormatter {

    private BSMAmountFormatter() {
    }

    /** The value of an amount such as "1.234,56" (1234.56); a NumberFormatException otherwise. */
    public static float stringToFloat(String amount) {
        return Float.parseFloat(amount.trim().replace(".", "").replace(',', '.'));
    }

    /** Whether the amount's value is zero. */
    public static boolean isZero(AmountModel amount) {
        return stringToFloat(amount.getValue()) == 0f;
    }
}
