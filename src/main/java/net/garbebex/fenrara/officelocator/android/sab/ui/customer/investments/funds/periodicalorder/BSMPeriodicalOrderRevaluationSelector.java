package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

/**
 * How a periodical order's amount grows each year: by a percentage or by an amount. The form keeps the
 * choice as its value's text.
 */
public enum BSMPeriodicalOrderRevaluationSelector {
    REVALUATION_ANUAL_PERCENT(1), REVALUATION_ANUAL_AMOUNT(2);

    private final int value;

    BSMPeriodicalOrderRevaluationSelector(int value) {
        this.value = value;
    }

    public String getValueToString() {
        return String.valueOf(value);
    }
}
