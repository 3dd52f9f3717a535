package net.garbebex.fenrara.officelocator.android.sab.app;

import net.garbebex.fenrara.officelocator.android.sab.utils.BuildVariantsUtils;

/**
 * The brand that the app is built for: the checks are BuildVariantsUtils'.
 */
public final class BrandManager {

    private BrandManager() {
    }

    public static boolean isBrandActivoBank() {
        return BuildVariantsUtils.isActivoBank();
    }

    public static boolean isBrandBancSabadell() {
        return BuildVariantsUtils.isSabadell();
    }
}
