package net.garbebex.fenrara.officelocator.android.sab.securities.buysell;

/**
 * Base of the securities buy and sell operation guides, which hold constants only.
 */
public abstract class BSMSecuritiesBuySellOperationGuide {
}
