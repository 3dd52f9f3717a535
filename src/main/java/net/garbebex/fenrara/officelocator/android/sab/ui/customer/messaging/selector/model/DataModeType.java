/*
 * Defines nine public string constants and decodes each one once, in the static initializer, when
 * the class is first initialized. Six are rebuilt inline. A CharCursor walks an encoded literal,
 * and each code point goes through the Codec chosen for it. It is then shifted up or down by a
 * 16-bit key plus its own index, and the results become a String. The keys come from SeedSchedule,
 * MaskSchedule, SaltSchedule or KeySchedule. The other three constants are handed to
 * StringUnmasker, TextDecoder and StringDecoder with keys derived the same way. The values exist
 * only at run time, so callers read them through the fields rather than having them inlined.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.selector.model;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import integrity.MaskSchedule;
import integrity.SaltSchedule;
import integrity.SeedSchedule;
import integrity.StringDecoder;
import integrity.StringUnmasker;
import integrity.TextDecoder;

public class DataModeType {

    /**
     * Assigned exactly once below. No block reads another constant, so the blocks depend on each
     * other only through any state held by the schedule sources.
     */
    public static final String PERIODIC_OPTION;

    public static final String PERCENT_OPTION;

    public static final String PERCENT_CONFIGURATION;

    public static final String OPTION;

    public static final String LIST_CONFIGURATION;

    public static final String INVESTMENT_ITEM;

    public static final String CARD_ITEM;

    public static final String AMOUNT_OPTION;

    public static final String ACCOUNT_ITEM;

    // Decodes the protected constant values when the class is loaded.
    static {
        // The short cast keeps only the low 16 bits of the XOR, so the key lies in -32768..32767.
        // The offset comes the same way from a second seed call.
        short periodicKey = (short) (SeedSchedule.seed() ^ 0x7027);
        short periodicOffset = (short) (SeedSchedule.seed() ^ 0x1029);
        // Sized by the literal's char count, and only the first periodicCount slots are later
        // read, so any extra slots are ignored.
        int[] periodicChars = new int["".length()];
        CharCursor periodicCursor = new CharCursor("");
        int periodicCount = 0;
        while (periodicCursor.hasNext()) {
            int codePoint = periodicCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Adds key, index and offset in int arithmetic before mapping back. For example, with
            // key 10 and offset 3, the character at index 2 rises by 15 in codec value.
            periodicChars[periodicCount] = codec.fromValue(periodicKey + periodicCount + codec.toValue(codePoint) + periodicOffset);
            periodicCount++;
        }
        // The String(int[], int, int) constructor treats entries as code points and throws
        // IllegalArgumentException on an invalid one. At class load that surfaces as
        // ExceptionInInitializerError.
        PERIODIC_OPTION = new String(periodicChars, 0, periodicCount);

        short percentKey = (short) (SeedSchedule.seed() ^ 0x1cfb);
        int[] percentChars = new int["".length()];
        CharCursor percentCursor = new CharCursor("");
        int percentCount = 0;
        while (percentCursor.hasNext()) {
            int codePoint = percentCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Shifts in the opposite direction, subtracting key plus index. With key 4, index 1
            // drops by 5.
            percentChars[percentCount] = codec.fromValue(codec.toValue(codePoint) - (percentKey + percentCount));
            percentCount++;
        }
        PERCENT_OPTION = new String(percentChars, 0, percentCount);

        short configurationKey = (short) (MaskSchedule.mask() ^ 0xffff9962);
        short configurationOffset = (short) (MaskSchedule.mask() ^ 0xffffb824);
        int[] configurationChars = new int["".length()];
        CharCursor configurationCursor = new CharCursor("");
        int configurationCount = 0;
        while (configurationCursor.hasNext()) {
            int codePoint = configurationCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Subtracts both the key plus index and the offset. With key 2 and offset 3, index 1
            // drops by 6.
            configurationChars[configurationCount] = codec.fromValue(codec.toValue(codePoint) - (configurationKey + configurationCount) - configurationOffset);
            configurationCount++;
        }
        PERCENT_CONFIGURATION = new String(configurationChars, 0, configurationCount);

        // Delegated to StringUnmasker with two salt-derived keys from separate calls.
        OPTION = StringUnmasker.unmaskPair("", (short) (SaltSchedule.salt() ^ 0x421d), (short) (SaltSchedule.salt() ^ 0xcdd));

        short listKey = (short) (SaltSchedule.salt() ^ 0x3859);
        int[] listChars = new int["".length()];
        CharCursor listCursor = new CharCursor("");
        int listCount = 0;
        while (listCursor.hasNext()) {
            int codePoint = listCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The key is counted three times. With key 2, index 1 drops by 7. The shorts are
            // promoted to int, so the sum cannot overflow.
            listChars[listCount] = codec.fromValue(codec.toValue(codePoint) - (listKey + listKey + listKey + listCount));
            listCount++;
        }
        LIST_CONFIGURATION = new String(listChars, 0, listCount);

        short investmentKey = (short) (MaskSchedule.mask() ^ 0xfffffa2d);
        int[] investmentChars = new int["".length()];
        CharCursor investmentCursor = new CharCursor("");
        int investmentCount = 0;
        while (investmentCursor.hasNext()) {
            int codePoint = investmentCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Adds key plus index with no offset.
            investmentChars[investmentCount] = codec.fromValue(investmentKey + investmentCount + codec.toValue(codePoint));
            investmentCount++;
        }
        INVESTMENT_ITEM = new String(investmentChars, 0, investmentCount);

        CARD_ITEM = TextDecoder.decodeText("", (short) (MaskSchedule.mask() ^ 0xffffcba4));

        short amountKey = (short) (KeySchedule.keySymbol() ^ 0xffff9c94);
        short amountOffset = (short) (KeySchedule.keySymbol() ^ 0xffff9747);
        int[] amountChars = new int["".length()];
        CharCursor amountCursor = new CharCursor("");
        int amountCount = 0;
        while (amountCursor.hasNext()) {
            int codePoint = amountCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Subtracts key plus index, then adds the offset. With key 6 and offset 2, index 0
            // drops by 4.
            amountChars[amountCount] = codec.fromValue(codec.toValue(codePoint) - (amountKey + amountCount) + amountOffset);
            amountCount++;
        }
        AMOUNT_OPTION = new String(amountChars, 0, amountCount);

        // Delegated to StringDecoder with a single seed-derived key.
        ACCOUNT_ITEM = StringDecoder.decode("", (short) (SeedSchedule.seed() ^ 0x7c11));
    }

}
