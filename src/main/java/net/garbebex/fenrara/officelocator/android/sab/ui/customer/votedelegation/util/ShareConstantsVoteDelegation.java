/*
 * Holds constants shared by the vote delegation screens: an empty string, an item position, four
 * step positions numbered one to four, and two strings that the static block below builds once
 * when the class loads.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.util;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public class ShareConstantsVoteDelegation {

    public static final String EMPTY = "";
    public static final int ITEM_POSITION_ONE = 1;
    public static final int STEP_POSITION_ONE = 1;
    public static final int STEP_POSITION_TWO = 2;
    public static final int STEP_POSITION_THREE = 3;
    public static final int STEP_POSITION_FOUR = 4;
    public static final String JUMP_LINE;
    public static final String FORMAT_BAR_DATE;

    // Decodes the obfuscated constant strings at class load.
    static {
        // The key is a SplitMixRandom seed XORed with a fixed mask and cut to a short. Each source
        // character is mapped to a code by the Codec chosen for it, shifted by three times the key
        // plus its index, and mapped back.
        short key = (short) (SplitMixRandom.seed() ^ 0x2384);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            chars[count] = codec.charOf(key + key + key + count + codec.codeOf(ch));
            count++;
        }
        JUMP_LINE = new String(chars, 0, count);
        // FORMAT_BAR_DATE comes from IoUtils.decodeSegment with two short keys, each a
        // XorShiftRandom seed XORed with its own mask.
        FORMAT_BAR_DATE = IoUtils.decodeSegment("", (short) (XorShiftRandom.seed() ^ 0x2d14),
                (short) (XorShiftRandom.seed() ^ 0x440c));
    }

}
