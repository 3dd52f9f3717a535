package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

/**
 * The fields of the periodical-order form that a validation error points at.
 */
public enum BSMPeriodicalOrderModelPropertyKey {
    CASH_ACCOUNT, IMPORT, START_DATE, REVALUATION_AMOUNT
}
