package net.garbebex.fenrara.officelocator.android.sab.app;

/**
 * The brand the app is built for. The brand is the build flavour, whose names this source doesn't hold, so
 * no brand matches here and the code takes its way for any other variant.
 */
public final class BrandManager {

    private BrandManager() {
    }

    public static boolean isBrandActivoBank() {
        return false;
    }
}
