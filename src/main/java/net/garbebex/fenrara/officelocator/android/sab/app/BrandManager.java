package net.garbebex.fenrara.officelocator.android.sab.app;

import net.garbebex.fenrara.officelocator.android.sab.utils.BuildVariantsUtils;

/**
 * The brand that the app is built for: the checks are BuildVariantsUtils'. The brands' themes (their
 * support phone and the like) are not in this source: the current theme has no phone.
 */
public final class BrandManager {

    /** The look and contacts of a brand. */
    public static final class BrandTheme {

        private final String supportPhone;

        BrandTheme(String supportPhone) {
            this.supportPhone = supportPhone;
        }

        public String getSupportPhone() {
            return supportPhone;
        }
    }

    private static final BrandTheme CURRENT_THEME = new BrandTheme("");

    private BrandManager() {
    }

    public static BrandTheme getCurrentTheme() {
        return CURRENT_THEME;
    }

    public static boolean isBrandActivoBank() {
        return BuildVariantsUtils.isActivoBank();
    }

    public static boolean isBrandBancSabadell() {
        return BuildVariantsUtils.isSabadell();
    }
}
