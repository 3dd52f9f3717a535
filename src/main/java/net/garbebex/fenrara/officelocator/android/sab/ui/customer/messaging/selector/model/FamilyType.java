/*
 * Holds three string constants, each decoded once at class initialization by a different helper:
 * StringDecoder, LabelDecoder or StringUnmasker. Each helper is keyed by a 16-bit value cut from a
 * seed, mask or salt schedule call.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.selector.model;

import integrity.LabelDecoder;
import integrity.MaskSchedule;
import integrity.SaltSchedule;
import integrity.SeedSchedule;
import integrity.StringDecoder;
import integrity.StringUnmasker;

public class FamilyType {

    public static final String INVESTMENTS;

    public static final String CARDS;

    public static final String ACCOUNTS;

    // Decodes the protected constant values when the class is loaded.
    static {
        INVESTMENTS = StringDecoder.decodeShifted("", (short) (SeedSchedule.seed() ^ 0x61b5));
        // Takes two keys, each from a separate MaskSchedule call XORed with its own constant.
        CARDS = LabelDecoder.decodeLabelPair("", (short) (MaskSchedule.mask() ^ 0xffffe1fb), (short) (MaskSchedule.mask() ^ 0xffffeca2));
        ACCOUNTS = StringUnmasker.unmask("", (short) (SaltSchedule.salt() ^ 0x1dea));
    }

}
