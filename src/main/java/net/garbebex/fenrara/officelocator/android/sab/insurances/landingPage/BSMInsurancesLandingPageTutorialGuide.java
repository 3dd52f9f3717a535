/*
 * Holds three string constants that are built once, in the static initializer, and builds a
 * one-entry setup map around a caller-supplied URL. Two of the constants come from helper
 * decoders. The third constant and the map key are built by walking the code points of a literal
 * and shifting each one by an amount tied to a generated key and to the code point's position.
 */
package net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage;

import java.util.HashMap;
import java.util.Map;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;

public class BSMInsurancesLandingPageTutorialGuide {

    public static final String URL;
    public static final String OPERATION_NAME;
    public static final String OPERATION_ACTION;

    // constants are decoded when the class is loaded
    static {
        URL = IoUtils.decodeValue("SQL", (short) (XorShiftRandom.nextInt() ^ 0x31ae), (short) (XorShiftRandom.nextInt() ^ 0x4b07));
        OPERATION_NAME = PayloadLoader.decodeString("", (short) (RandomMixer.nextValue() ^ 0xfffff9a8));
        // Each code point is lowered by twice this key plus its index, so with key k the code
        // point at index 2 is lowered by 2k + 2.
        short key = (short) (XorShiftRandom.nextInt() ^ 0x78d6);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            decoded[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
            index++;
        }
        OPERATION_ACTION = new String(decoded, 0, index);
    }

    /**
     * A null url gives an empty map. Otherwise the map holds the url under a key built here, with
     * each code point raised by first + second + its index.
     */
    public static Map<String, Object> buildSetupMap(String url){
        Map<String, Object> setup = new HashMap<>();

        if(url != null){
            short first = (short) (RandomMixer.nextValue() ^ 0xffffd000);
            short second = (short) (RandomMixer.nextValue() ^ 0xffffd0c2);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Codec codec = Codec.forCodePoint(codePoint);
                decoded[index] = codec.fromValue(first + index + codec.toValue(codePoint) + second);
                index++;
            }
            setup.put(new String(decoded, 0, index), url);
        }
        return setup;
    }
}
