/*
 * Holds the operation name, action and JSON key constants for the bridge activity log, plus a
 * builder for the request map. Most strings come from an encoded literal: each code point gets an
 * offset from a Codec chosen for it, that offset is shifted by a seed (a KeySeed, MaskSeed or
 * ShiftSeed value XORed with a constant) and by the character's position, and the result is mapped
 * back. The static initializer computes the constants once, while setupJsonRequestMap recomputes
 * its three keys on every call.
 */
package net.garbebex.fenrara.officelocator.android.sab.utils.bridgeactivitylog;

import java.util.HashMap;

import app.integrity.Codec;
import app.integrity.CharCursor;
import decoder.KeySeed;
import decoder.MaskSeed;
import decoder.ShiftSeed;
import decoder.StringDecoder;
import decoder.TextDecoder;

public final class BridgeActivityLogOperationGuide {

    /**
     * The private constructor keeps the class from being instantiated, since all its members are
     * static.
     */
    private BridgeActivityLogOperationGuide() {};

    public static final String OPERATION_NAME;
    public static final String OPERATION_ACTION;
    /**
     * This value is stored under the first key of every map built by setupJsonRequestMap.
     */
    public static final int LOG_JSON = 1;

    /**
     * Returns a new map with three entries (LOG_JSON, the id and the data), each under a key
     * decoded here; a HashMap also accepts null id or data as values.
     */
    public static HashMap<String, Object> setupJsonRequestMap(String data, String id) {
        HashMap<String, Object> requestMap = new HashMap<>();
        // Request map keys are decoded on each call
        short logKeySeed = (short) (KeySeed.value() ^ 0x672b);
        // The cast to short keeps only the low 16 bits of the XOR, and the result is sign-extended
        // when it is used in the int arithmetic below.
        short logKeyShift = (short) (KeySeed.value() ^ 0x50f0);
        int[] logKeyCodes = new int["".length()];
        CharCursor logKeyReader = new CharCursor("");
        int logKeyLength = 0;
        while (logKeyReader.hasNext()) {
            int codePoint = logKeyReader.next();
            Codec mapper = Codec.forCode(codePoint);
            // Adds seed, position and shift to the Codec offset: with seed 3, shift 2 and offset
            // 10, position 0 gives 15 and position 1 gives 16.
            logKeyCodes[logKeyLength] = mapper.fromOffset(logKeySeed + logKeyLength + mapper.toOffset(codePoint) + logKeyShift);
            logKeyLength++;
        }
        // Only the first logKeyLength slots become the string.
        requestMap.put(new String(logKeyCodes, 0, logKeyLength), LOG_JSON);
        // The id key comes from TextDecoder with its own KeySeed-derived seed rather than from an
        // inline loop.
        requestMap.put(TextDecoder.decode("", (short) (KeySeed.value() ^ 0x5ecc)), id);
        short dataKeySeed = (short) (ShiftSeed.value() ^ 0x967);
        short dataKeyShift = (short) (ShiftSeed.value() ^ 0x5a89);
        int[] dataKeyCodes = new int["".length()];
        CharCursor dataKeyReader = new CharCursor("");
        int dataKeyLength = 0;
        while (dataKeyReader.hasNext()) {
            int codePoint = dataKeyReader.next();
            Codec mapper = Codec.forCode(codePoint);
            // This loop runs the opposite direction and subtracts: offset 20, seed 3, shift 2 at
            // position 1 gives 20 - 4 - 2 = 14.
            dataKeyCodes[dataKeyLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (dataKeySeed + dataKeyLength) - dataKeyShift);
            dataKeyLength++;
        }
        requestMap.put(new String(dataKeyCodes, 0, dataKeyLength), data);
        return requestMap;
    }

    /**
     * Like the other blank finals, this is assigned once in the static initializer, so it is not a
     * compile-time constant and reading it triggers class initialization.
     */
    public static final String REQUEST_KEY;
    public static final String JSON_ID;
    public static final String JSON_DATA;

    // The constant values are decoded at class load
    static {
        // Unlike the request-map keys, this key adds only seed and position, with no shift.
        short requestKeySeed = (short) (KeySeed.value() ^ 0x5cbe);
        int[] requestKeyCodes = new int["".length()];
        CharCursor requestKeyReader = new CharCursor("");
        int requestKeyLength = 0;
        while (requestKeyReader.hasNext()) {
            int codePoint = requestKeyReader.next();
            Codec mapper = Codec.forCode(codePoint);
            requestKeyCodes[requestKeyLength] = mapper.fromOffset(requestKeySeed + requestKeyLength + mapper.toOffset(codePoint));
            requestKeyLength++;
        }
        REQUEST_KEY = new String(requestKeyCodes, 0, requestKeyLength);
        // OPERATION_NAME uses StringDecoder with a MaskSeed-derived seed instead of an inline
        // loop.
        OPERATION_NAME = StringDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffb9a0));
        // The high ffff bits of these constants only flip bits that the short cast then drops.
        short actionSeed = (short) (MaskSeed.value() ^ 0xffffac08);
        short actionShift = (short) (MaskSeed.value() ^ 0xffffd2f6);
        int[] actionCodes = new int["".length()];
        CharCursor actionReader = new CharCursor("");
        int actionLength = 0;
        while (actionReader.hasNext()) {
            int codePoint = actionReader.next();
            Codec mapper = Codec.forCode(codePoint);
            // Subtracts seed plus position, then adds the shift: offset 40, seed 5, shift 3 at
            // position 2 gives 40 - 7 + 3 = 36.
            actionCodes[actionLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (actionSeed + actionLength) + actionShift);
            actionLength++;
        }
        OPERATION_ACTION = new String(actionCodes, 0, actionLength);
        short jsonIdSeed = (short) (KeySeed.value() ^ 0x3e0f);
        int[] jsonIdCodes = new int["".length()];
        CharCursor jsonIdReader = new CharCursor("");
        int jsonIdLength = 0;
        while (jsonIdReader.hasNext()) {
            int codePoint = jsonIdReader.next();
            Codec mapper = Codec.forCode(codePoint);
            // The seed is added twice: seed 5, position 2 and offset 7 give 5 + 5 + 2 + 7 = 19.
            jsonIdCodes[jsonIdLength] = mapper.fromOffset(jsonIdSeed + jsonIdSeed + jsonIdLength + mapper.toOffset(codePoint));
            jsonIdLength++;
        }
        JSON_ID = new String(jsonIdCodes, 0, jsonIdLength);
        short jsonDataSeed = (short) (KeySeed.value() ^ 0x185);
        int[] jsonDataCodes = new int["".length()];
        CharCursor jsonDataReader = new CharCursor("");
        int jsonDataLength = 0;
        while (jsonDataReader.hasNext()) {
            int codePoint = jsonDataReader.next();
            Codec mapper = Codec.forCode(codePoint);
            // Subtracts twice the seed plus the position: offset 30, seed 5 at position 1 gives 30
            // - 11 = 19.
            jsonDataCodes[jsonDataLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (jsonDataSeed + jsonDataSeed + jsonDataLength));
            jsonDataLength++;
        }
        JSON_DATA = new String(jsonDataCodes, 0, jsonDataLength);
    }
}
