package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.formatter.IDKAmountFormatter;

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

    /** The value of the amount, or fallback when it isn't one. */
    public static float stringToFloat(String amount, float fallback) {
        try {
            return stringToFloat(amount);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    /** The value of the amount's integer part ("1.234" of "1.234,56"), or 0 when it has none. */
    public static float getValueIntegerPart(String amount) {
        return stringToFloat(amount.split(",")[0], 0);
    }

    public static String getCurrencySymbol(String currency) {
        return IDKAmountFormatter.getCurrencySymbol(currency);
    }

    /** Whether the amount's value is zero. */
    public static boolean isZero(AmountModel amount) {
        return stringToFloat(amount.getValue()) == 0f;
    }
}

