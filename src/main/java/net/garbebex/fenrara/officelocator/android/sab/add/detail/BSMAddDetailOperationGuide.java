/*
 * Supplies the string keys and values used to build ADD detail request maps, rebuilding each one
 * from an encoded literal at run time. Each string follows one pattern: a short key is made by XOR
 * of a generator's seed with a constant, and each character of the literal is read with
 * CharCursor, turned into a number by a per-character Codec, shifted by the key and its position,
 * and encoded back. The static block fills the public constants once when the class loads. The two
 * builder methods rebuild their map keys on every call, and buildSetupMap skips null arguments.
 */
package net.garbebex.fenrara.officelocator.android.sab.add.detail;

import java.util.HashMap;
import java.util.Map;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;

/**
 * Holds the keys and values used to build the ADD detail requests.
 *
 * <p>All values are stored encoded and decoded when the class is loaded.
 */
public final class BSMAddDetailOperationGuide {

    /**
     * Each constant is set once in the static block below, in the order declared; its value
     * depends on what the seed() calls return when the class loads.
     */
    public static final String TOKEN_KEY;
    public static final String OPERATION_URL;
    public static final String OPERATION_NAME;
    public static final String OPERATION_CODE_KEY;
    public static final String OPERATION_ACTION;
    public static final String ODP_OPERATIVE;
    public static final String ANALYTICS_KEY;
    public static final String ACTION_NEXT_STEP;
    public static final String ACTION_KEY;

    static {
        // Casting to short keeps only the low 16 bits of the XOR, so the key lies in -32768..32767
        // and its sign can flip; every base and shift in this class is cast the same way.
        short tokenKeyBase = (short) (XorShiftRandom.seed() ^ 0x7c);
        short tokenKeyShift = (short) (XorShiftRandom.seed() ^ 0x2adf);
        // The buffer is sized by the literal's length, since the loop writes one entry per
        // character the cursor returns; the String is then cut to the count actually written.
        int[] tokenKeyChars = new int["".length()];
        CharCursor tokenKeyCursor = new CharCursor("");
        int tokenKeyLength = 0;
        while (tokenKeyCursor.hasNext()) {
            int encoded = tokenKeyCursor.next();
            Codec codec = Codec.forChar(encoded);
            // Base, shift and position are all added to the decoded value: with base 10 and shift
            // 3, the character at index 2 gets 10 + 2 + 3 = 15 added before Codec turns it back
            // into a code point.
            tokenKeyChars[tokenKeyLength] = codec.encode(tokenKeyBase + tokenKeyLength + codec.decode(encoded) + tokenKeyShift);
            tokenKeyLength++;
        }
        TOKEN_KEY = new String(tokenKeyChars, 0, tokenKeyLength);
        short urlBase = (short) (XorShiftRandom.seed() ^ 0xcac);
        int[] urlChars = new int["".length()];
        CharCursor urlCursor = new CharCursor("");
        int urlLength = 0;
        while (urlCursor.hasNext()) {
            int encoded = urlCursor.next();
            Codec codec = Codec.forChar(encoded);
            // Here the key is subtracted, the opposite direction from the token key; index 0 is
            // shifted by urlBase alone, and each later character by one more.
            urlChars[urlLength] = codec.encode(codec.decode(encoded) - (urlBase + urlLength));
            urlLength++;
        }
        OPERATION_URL = new String(urlChars, 0, urlLength);
        short nameBase = (short) (SplitMixRandom.seed() ^ 0x475f);
        short nameShift = (short) (SplitMixRandom.seed() ^ 0x36e7);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int encoded = nameCursor.next();
            Codec codec = Codec.forChar(encoded);
            nameChars[nameLength] = codec.encode(codec.decode(encoded) - (nameBase + nameLength) - nameShift);
            nameLength++;
        }
        OPERATION_NAME = new String(nameChars, 0, nameLength);
        short codeKeyBase = (short) (RandomMixer.seed() ^ 0xffffc094);
        short codeKeyShift = (short) (RandomMixer.seed() ^ 0xffffcb9d);
        int[] codeKeyChars = new int["".length()];
        CharCursor codeKeyCursor = new CharCursor("");
        int codeKeyLength = 0;
        while (codeKeyCursor.hasNext()) {
            int encoded = codeKeyCursor.next();
            Codec codec = Codec.forChar(encoded);
            // Base and position are added but the shift is subtracted, so changing either constant
            // alters every character.
            codeKeyChars[codeKeyLength] = codec.encode(codeKeyBase + codeKeyLength + codec.decode(encoded) - codeKeyShift);
            codeKeyLength++;
        }
        OPERATION_CODE_KEY = new String(codeKeyChars, 0, codeKeyLength);
        // These two values come from single decode helpers that take the literal and one short
        // key, rather than from the inline loop.
        OPERATION_ACTION = AssetExtractor.decode("",
                (short) (KeySchedule.seed() ^ 0xffffb812));
        ODP_OPERATIVE = ReflectiveLoader.decode("",
                (short) (RandomMixer.seed() ^ 0xffffef22));
        short analyticsBase = (short) (RandomMixer.seed() ^ 0xfffff13a);
        int[] analyticsChars = new int["".length()];
        CharCursor analyticsCursor = new CharCursor("");
        int analyticsLength = 0;
        while (analyticsCursor.hasNext()) {
            int encoded = analyticsCursor.next();
            Codec codec = Codec.forChar(encoded);
            // The base counts three times here: with base 4, index 1 adds 4 + 4 + 4 + 1 = 13.
            analyticsChars[analyticsLength] = codec.encode(analyticsBase + analyticsBase + analyticsBase + analyticsLength + codec.decode(encoded));
            analyticsLength++;
        }
        ANALYTICS_KEY = new String(analyticsChars, 0, analyticsLength);
        short nextStepBase = (short) (XorShiftRandom.seed() ^ 0x1200);
        short nextStepShift = (short) (XorShiftRandom.seed() ^ 0x797);
        int[] nextStepChars = new int["".length()];
        CharCursor nextStepCursor = new CharCursor("");
        int nextStepLength = 0;
        while (nextStepCursor.hasNext()) {
            int encoded = nextStepCursor.next();
            Codec codec = Codec.forChar(encoded);
            nextStepChars[nextStepLength] = codec.encode(codec.decode(encoded) - (nextStepBase + nextStepLength) + nextStepShift);
            nextStepLength++;
        }
        ACTION_NEXT_STEP = new String(nextStepChars, 0, nextStepLength);
        short actionKeyBase = (short) (XorShiftRandom.seed() ^ 0x391);
        int[] actionKeyChars = new int["".length()];
        CharCursor actionKeyCursor = new CharCursor("");
        int actionKeyLength = 0;
        while (actionKeyCursor.hasNext()) {
            int encoded = actionKeyCursor.next();
            Codec codec = Codec.forChar(encoded);
            // The base counts twice here, plus the position.
            actionKeyChars[actionKeyLength] = codec.encode(actionKeyBase + actionKeyBase + actionKeyLength + codec.decode(encoded));
            actionKeyLength++;
        }
        ACTION_KEY = new String(actionKeyChars, 0, actionKeyLength);
    }

    /**
     * Private and empty, because the class has only static members and cannot be instantiated from
     * outside.
     */
    private BSMAddDetailOperationGuide() { }

    /**
     * Builds a new mutable map on each call and stores each non-null argument under its own key,
     * decoded just before the put, so passing all nulls returns an empty map. These keys are
     * rebuilt inline here and are not the public constants above.
     */
    public static Map<String, Object> buildSetupMap(
            final String schemeToken,
            final String operationObject,
            final String operationCodeObject
    ) {
        Map<String, Object> result = new HashMap<>();
        if (schemeToken != null) {
            short keyBase = (short) (XorShiftRandom.seed() ^ 0x7d0a);
            short keyShift = (short) (XorShiftRandom.seed() ^ 0x50a7);
            int[] keyChars = new int["".length()];
            CharCursor keyCursor = new CharCursor("");
            int keyLength = 0;
            while (keyCursor.hasNext()) {
                int encoded = keyCursor.next();
                Codec codec = Codec.forChar(encoded);
                keyChars[keyLength] = codec.encode(codec.decode(encoded) - (keyBase + keyLength) - keyShift);
                keyLength++;
            }
            result.put(new String(keyChars, 0, keyLength), schemeToken);
        }
        if (operationObject != null) {
            // This key comes from a helper that takes two short keys, both derived from
            // SplitMixRandom seeds.
            result.put(ZipPatcher.decodeWithKeys("", (short) (SplitMixRandom.seed() ^ 0x60bc),
                    (short) (SplitMixRandom.seed() ^ 0x35aa)), operationObject);
        }
        if (operationCodeObject != null) {
            short keyBase = (short) (SplitMixRandom.seed() ^ 0x2f52);
            int[] keyChars = new int["".length()];
            CharCursor keyCursor = new CharCursor("");
            int keyLength = 0;
            while (keyCursor.hasNext()) {
                int encoded = keyCursor.next();
                Codec codec = Codec.forChar(encoded);
                // The base counts three times, and the whole sum with the position is subtracted.
                keyChars[keyLength] = codec.encode(codec.decode(encoded) - (keyBase + keyBase + keyBase + keyLength));
                keyLength++;
            }
            result.put(new String(keyChars, 0, keyLength), operationCodeObject);
        }
        return result;
    }

    /**
     * Puts two entries: a decoded action key mapped to a decoded value, and a second decoded key
     * mapped to schemeToken. Unlike buildSetupMap, schemeToken is not checked, and a null is
     * stored as is because HashMap accepts null values.
     */
    public static Map<String, Object> buildNextRequestMap(final String schemeToken) {
        Map<String, Object> result = new HashMap<>();
        short keyBase = (short) (KeySchedule.seed() ^ 0xffffbf93);
        int[] keyChars = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int encoded = keyCursor.next();
            Codec codec = Codec.forChar(encoded);
            keyChars[keyLength] = codec.encode(codec.decode(encoded) - (keyBase + keyBase + keyLength));
            keyLength++;
        }
        String actionKey = new String(keyChars, 0, keyLength);
        short valueBase = (short) (RandomMixer.seed() ^ 0xffff801b);
        short valueShift = (short) (RandomMixer.seed() ^ 0xffffacb8);
        int[] valueChars = new int["".length()];
        CharCursor valueCursor = new CharCursor("");
        int valueLength = 0;
        while (valueCursor.hasNext()) {
            int encoded = valueCursor.next();
            Codec codec = Codec.forChar(encoded);
            valueChars[valueLength] = codec.encode(valueBase + valueLength + codec.decode(encoded) + valueShift);
            valueLength++;
        }
        result.put(actionKey, new String(valueChars, 0, valueLength));
        result.put(ZipPatcher.decode("", (short) (SplitMixRandom.seed() ^ 0x64b0)), schemeToken);
        return result;
    }
}
