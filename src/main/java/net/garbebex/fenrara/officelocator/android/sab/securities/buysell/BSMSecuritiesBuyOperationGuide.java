/*
 * Holds two string constants that are computed once, when the class loads, from encoded literals
 * and key values drawn from KeySchedule and RandomMixer; the private constructor means no
 * instances are made.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.buysell;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;

public final class BSMSecuritiesBuyOperationGuide extends BSMSecuritiesBuySellOperationGuide {

    public static final String OPERATION_NAME;
    public static final String OPERATION_ACTION;

    static {
        // Java evaluates arguments left to right, so the first nextKey result is masked into the
        // first short and the second into the second.
        OPERATION_NAME = IoUtils.decodeText("I<;NLDPFCR\"V[2TJXH\\RYY", (short) (KeySchedule.nextKey() ^ 0xffffbbc6),
                (short) (KeySchedule.nextKey() ^ 0xffffb627));

        // Decodes the action string one character at a time
        short key = (short) (RandomMixer.nextMix() ^ 0xffffbda9);
        // The array is sized to the literal's length, and index counts the code points actually
        // written, so only that many go into the string.
        int[] codePoints = new int["uuiqQq/rc`qmcma\\i7ilAaUaOaUZX".length()];
        CharCursor cursor = new CharCursor("uuiqQq/rc`qmcma\\i7ilAaUaOaUZX");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            // Each output code point is the character's value plus twice the key plus the
            // character's position.
            codePoints[index] = codec.fromValue(key + key + index + codec.toValue(ch));
            index++;
        }
        OPERATION_ACTION = new String(codePoints, 0, index);
    }

    private BSMSecuritiesBuyOperationGuide() {
    }

}
