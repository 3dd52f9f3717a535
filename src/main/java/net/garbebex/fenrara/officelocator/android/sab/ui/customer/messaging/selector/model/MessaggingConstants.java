/*
 * Mixes fixed and decoded constants. An int and a null String are set directly, while three String
 * values are decoded at class initialization through SymbolCodec, StringUnmasker and TextDecoder
 * with keys cut to 16 bits.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.selector.model;

import app.integrity.KeySchedule;
import integrity.SaltSchedule;
import integrity.SeedSchedule;
import integrity.StringUnmasker;
import integrity.SymbolCodec;
import integrity.TextDecoder;

public class MessaggingConstants {

    /**
     * A compile-time constant, so its value is inlined into callers when they compile, and
     * changing it means rebuilding those callers.
     */
    public static final int DEFAULT_SHIFT_FOR_API = 1;

    /**
     * null is not a constant expression, so this field is read at run time, and calling a method
     * on it throws NullPointerException.
     */
    public static final String VALUE_FOR_RESET_PERCENT = null;

    public static final String PERCENT;

    public static final String DEFAULT_VALUE_FOR_CARDS_CONSUMO_PERCENT;

    public static final String DEFAULT_CURRENCY_FOR_MODEL;

    // Decodes the protected constant values when the class is loaded.
    static {
        PERCENT = SymbolCodec.unmaskSymbols("", (short) (KeySchedule.keySymbol() ^ 0xffffd546),
                (short) (KeySchedule.keySymbol() ^ 0xffffa748));
        DEFAULT_VALUE_FOR_CARDS_CONSUMO_PERCENT = StringUnmasker.unmaskPair("", (short) (SaltSchedule.salt() ^ 0x943),
                (short) (SaltSchedule.salt() ^ 0x2e97));
        DEFAULT_CURRENCY_FOR_MODEL = TextDecoder.decodeTextShifted("", (short) (SeedSchedule.seed() ^ 0x5e4d));
    }

}
