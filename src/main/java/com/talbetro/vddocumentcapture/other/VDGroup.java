package com.talbetro.vddocumentcapture.other;

import java.util.Arrays;
import java.util.Locale;

/**
 * The country that a document belongs to, by its ISO 3166 code.
 */
public class VDGroup {
    private String mIsoCode = "";
    private String mName = "";

    public static VDGroup VDGroupWithIsoCode(String isoCode) {
        if (isoCode == null || !Arrays.asList(Locale.getISOCountries()).contains(isoCode.toUpperCase(Locale.ROOT))) {
            return null;
        }
        VDGroup group = new VDGroup();
        group.mIsoCode = isoCode.toUpperCase(Locale.ROOT);
        group.mName = new Locale("", group.mIsoCode).getDisplayCountry();
        return group;
    }

    @Override
    public String toString() {
        return mName + " (" + mIsoCode + ")";
    }
}
