package net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc;

/** Stands for the VTPC helper factory of the larger app that this source doesn't hold. */
public final class TpcHelperFactory {

    private TpcHelperFactory() {
    }

    public static TpcHelper createTpcHelper() {
        return new TpcHelper();
    }
}
