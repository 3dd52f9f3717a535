/*
 * Supplies four string constants for the PIN recovery operation and builds its setup map. Each
 * constant is decoded once, when the class is loaded. The static initializer walks an encoded
 * literal character by character and shifts each value by short keys taken from the seed sources
 * at that moment. buildSetupMap decodes its two map keys in the same way on every call and pairs
 * them with the wizard started and finished callbacks.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.recovery.operation;

import java.util.HashMap;
import java.util.Map;

import app.integrity.Codec;
import app.integrity.CharCursor;
import decoder.MaskSeed;
import decoder.OffsetSeed;
import decoder.ShiftSeed;
import decoder.ShortKeyDecoder;

import net.garbebex.fenrara.officelocator.android.sab.wizard.callback.BSMOnWizardFinished;
import net.garbebex.fenrara.officelocator.android.sab.wizard.callback.BSMOnWizardStarted;

/**
 * This class provides the different params values for Pin recovery process
 *
 */
public final class PinRecoveryOperationGuide {

    /**
     * Callback name when bsm wizard started
     */
    public static final String WIZARD_STARTED_CALLBACK;

    /**
     * Callback name when bsm wizard finished
     */
    public static final String WIZARD_FINISHED_CALLBACK;

    /**
     * Operation name
     */
    public static final String OPERATION_NAME;

    /**
     * Operation action
     */
    public static final String OPERATION_ACTION;

    // Each value is decoded character by character with keys from the seed sources
    static {
        // XORing the current MaskSeed value with a fixed mask and casting to short keeps only the
        // low 16 bits, so the key is a 16-bit value.
        short key = (short) (MaskSeed.current() ^ 0xffffcab4);
        // The buffer holds one entry per UTF-16 unit of the input, and each code point fills one
        // entry, so length never passes the array size.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            // The Codec maps the code point to a number, which is lowered by the key plus the
            // position and mapped back. Because the position is part of the shift, equal
            // characters at different indexes decode differently: with key 5, index 2 is lowered
            // by 7.
            chars[length] = codec.encode(codec.decode(codePoint) - (key + length));
            length++;
        }
        // Only the first length entries were filled, so the string is built from that prefix
        // rather than the whole array.
        WIZARD_STARTED_CALLBACK = new String(chars, 0, length);
        // This value uses two keys: key1 is combined with the position, and key2 is subtracted
        // uniformly from every character.
        short key1 = (short) (MaskSeed.current() ^ 0xffffb33e);
        short key2 = (short) (MaskSeed.current() ^ 0xffffa1d0);
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            Codec codec = Codec.of(codePoint);
            chars1[length1] = codec.encode(codec.decode(codePoint) - (key1 + length1) - key2);
            length1++;
        }
        WIZARD_FINISHED_CALLBACK = new String(chars1, 0, length1);
        // These keys come from ShiftSeed, and the sign is reversed: key3 and the position are
        // added, then key4 is subtracted.
        short key3 = (short) (ShiftSeed.current() ^ 0x1694);
        short key4 = (short) (ShiftSeed.current() ^ 0x7317);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Codec codec = Codec.of(codePoint);
            chars2[length2] = codec.encode(key3 + length2 + codec.decode(codePoint) - key4);
            length2++;
        }
        OPERATION_NAME = new String(chars2, 0, length2);
        // The same kind of per-character transformation is delegated to ShortKeyDecoder, with a
        // single key derived from OffsetSeed.
        OPERATION_ACTION = ShortKeyDecoder.decode("", (short) (OffsetSeed.current() ^ 0x396d));
    }

    /** avoid instances */
    private PinRecoveryOperationGuide() {
    }

    /**
     * Build the setup map for the pin recovery process
     * @param wizardStartedCallback the callback for the wizard started
     * @param wizardFinishedCallback the callback for the wizard finished
     * @return The map representation
     */
    public static Map<String, Object> buildSetupMap(BSMOnWizardStarted wizardStartedCallback, BSMOnWizardFinished wizardFinishedCallback) {

        Map<String, Object> setupMap = new HashMap<String, Object>();

        // The first map key is decoded afresh on every call by adding the key and the position to
        // each character.
        short key = (short) (ShiftSeed.current() ^ 0x1754);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            chars[length] = codec.encode(key + length + codec.decode(codePoint));
            length++;
        }

        setupMap.put(

            new String(chars, 0, length), wizardStartedCallback

        );

        // The second key comes from ShortKeyDecoder.decodeAlternate. If both decoded keys were
        // equal, this put would replace the started callback, since HashMap keeps one value per
        // key.
        setupMap.put(

            ShortKeyDecoder.decodeAlternate("", (short) (MaskSeed.current() ^ 0xffff9cd6)), wizardFinishedCallback

        );

        // A new HashMap is created on each call, so a caller can modify the returned map without
        // affecting other callers.
        return setupMap;
    }
}
