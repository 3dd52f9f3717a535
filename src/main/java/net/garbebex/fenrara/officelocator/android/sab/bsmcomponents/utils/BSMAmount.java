package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

/**
 * An amount as the rows show it: its value text and its currency.
 */
public class BSMAmount {

    private final String mValue;
    private final String mCurrency;

    public BSMAmount(String value, String currency) {
        mValue = value;
        mCurrency = currency;
    }

    public String getValue() {
        return mValue;
    }

    public String getCurrency() {
        return mCurrency;
    }

    /** The value followed by the currency, such as "-12,50 EUR". */
    @Override
    public String toString() {
        return mValue + " " + mCurrency;
    }
}
