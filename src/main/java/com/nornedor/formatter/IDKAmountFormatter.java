package com.nornedor.formatter;

import com.nornedor.api.client.model.AmountModel;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats the API's amounts for display: the value with two decimals as written in Spain, then
 * the currency's symbol.
 */
public final class IDKAmountFormatter {

    private static final Locale LOCALE = new Locale("es", "ES");

    private IDKAmountFormatter() {
    }

    public static String format(AmountModel amount) {
        if (amount == null || amount.isEmpty()) {
            return "";
        }
        String value = amount.getValue();
        try {
            NumberFormat format = NumberFormat.getNumberInstance(LOCALE);
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            value = format.format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            // Not a plain number: shown as the API wrote it.
        }
        String symbol = getCurrencySymbol(amount.getCurrency());
        return symbol.isEmpty() ? value : value + " " + symbol;
    }

    public static String getCurrencySymbol(String currency) {
        if (currency == null || currency.isEmpty()) {
            return "";
        }
        try {
            return Currency.getInstance(currency).getSymbol(LOCALE);
        } catch (IllegalArgumentException e) {
            return currency;
        }
    }
}
