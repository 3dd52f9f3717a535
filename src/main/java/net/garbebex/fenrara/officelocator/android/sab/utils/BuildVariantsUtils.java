package net.garbebex.fenrara.officelocator.android.sab.utils;

/**
 * The brand checks. The brand is the build's flavour (BuildConfig.FLAVOR, a hidden string) and the two
 * brands' flavour names are not in this source, so neither check holds here: the code takes its way for
 * any other variant.
 */
public final class BuildVariantsUtils {

    private BuildVariantsUtils() {
    }

    public static boolean isSabadell() {
        return false;
    }

    public static boolean isActivoBank() {
        return false;
    }
}
