/*
 * Holds the operation codes and key names for the securities position and website-check
 * operations, and builds the parameter maps sent with them. Each string constant is final but
 * assigned in the static initializer. The value comes from a decoder helper or from an inline
 * per-character loop that combines each character's base value, its position and one or two keys.
 * Each key is a source value XORed with a fixed mask. The three map builders decode their map keys
 * the same way at call time. They pair those keys with an operation code, the caller's token or
 * the URL.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.position;

import java.util.HashMap;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import integrity.LabelDecoder;
import integrity.NameDecoder;
import integrity.PairKeyDecoder;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import integrity.TextDecoder;
import app.integrity.XorShiftRandom;

/**
 * Securities position operation guide.
 */
public final class BSMSecuritiesPositionOperationGuide {

    // <editor-fold defaultstate="collapsed" desc="Constants">

    public static final String VIEW_MODEL;
    /**
     * setupPositionMap and setupCheckWebsiteIsOnlineMap store the literals 0 and 2 rather than
     * these constants, so changing a constant here does not change the maps they build.
     */
    public static final int GET_POSITION = 0;
    public static final int CHECK_WEBSITE_IS_ONLINE = 2;
    public static final String URL;
    public static final String TOKEN;
    public static final String OPERATION_NAME;
    public static final String POSITION_OPERATION;
    public static final String OPERATION_ACTION;

    public static final String JSON;

    /**
     * Only static members are offered, so the constructor is private.
     */
    private BSMSecuritiesPositionOperationGuide() {
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Methods">

    /**
     * Securities position setup map method without parameters.
     *
     * @return Empty map.
     */
    public static HashMap<String, Object> setupMap() {
        // A new empty map is made on each call, so a caller can fill it without affecting other
        // callers.
        return new HashMap<String, Object>();
    }

    /**
     * Securities position setup map method using the security token.
     *
     * @param securitiesToken Security token.
     * @return Map with the security token.
     */
    public static HashMap<String, Object> setupPositionMap(String securitiesToken) {
        HashMap<String, Object> operationMap = new HashMap<String, Object>();
        // This single key appears twice in the per-character sum below.
        short key = (short) (XorShiftRandom.nextInt() ^ 0xffffbcaa);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forCode(ch);
            // The decoded value is the base plus twice the key plus the position; e.g. key 3, base
            // 40 at position 2 gives 40 + 6 + 2 = 48.
            codes[length] = codec.decodeChar(key + key + length + codec.baseOf(ch));
            length++;
        }
        // The literal 0 equals GET_POSITION and marks the map as a position request.
        operationMap.put(new String(codes, 0, length), 0);
        // The token goes under a second decoded key; HashMap accepts a null value, so a null token
        // is stored as null.
        operationMap.put(LabelDecoder.decodeVariant("", (short) (SplitMixRandom.nextCachedInt() ^ 0x5210)), securitiesToken);
        return operationMap;
    }

    /**
     * Securities position setup map method for the website check.
     *
     * @param url             Website to check.
     * @param securitiesToken Security token.
     * @return Map with the website and the security token.
     */
    public static HashMap<String, Object> setupCheckWebsiteIsOnlineMap(String url, String securitiesToken) {
        HashMap<String, Object> operationMap = new HashMap<String, Object>();
        // The key is computed once per call and shared by every character of the action name.
        short actionKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x654b);
        int[] actionCodes = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int ch = actionCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            // Adds the key and the position to each base value; e.g. key 7, base 30 at position 0
            // gives 37.
            actionCodes[actionLength] = codec.decodeChar(actionKey + actionLength + codec.baseOf(ch));
            actionLength++;
        }
        // The literal 2 equals CHECK_WEBSITE_IS_ONLINE.
        operationMap.put(new String(actionCodes, 0, actionLength), 2);
        short urlKey = (short) (KeySchedule.nextKey() ^ 0x667e);
        int[] urlCodes = new int["".length()];
        CharCursor urlCursor = new CharCursor("");
        int urlLength = 0;
        while (urlCursor.hasNext()) {
            int ch = urlCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            // The URL key is counted three times; e.g. key 2, base 30 at position 1 gives 30 + 6 +
            // 1 = 37.
            urlCodes[urlLength] = codec.decodeChar(urlKey + urlKey + urlKey + urlLength + codec.baseOf(ch));
            urlLength++;
        }
        // Stores the caller's URL as given, with no validation; null is accepted by HashMap.
        operationMap.put(new String(urlCodes, 0, urlLength), url);
        // The token key comes from PairKeyDecoder, which takes two separately derived keys.
        operationMap.put(PairKeyDecoder.decode("", (short) (XorShiftRandom.nextInt() ^ 0xffffb6e9),
                (short) (XorShiftRandom.nextInt() ^ 0xffffb00d)), securitiesToken);
        return operationMap;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Static initialization">

    // Decodes the operation constants.
    static {
        // VIEW_MODEL uses the same formula as setupPositionMap: base plus twice the key plus the
        // position.
        short viewModelKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x7d2f);
        int[] viewModelCodes = new int["".length()];
        CharCursor viewModelCursor = new CharCursor("");
        int viewModelLength = 0;
        while (viewModelCursor.hasNext()) {
            int ch = viewModelCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            viewModelCodes[viewModelLength] = codec.decodeChar(viewModelKey + viewModelKey + viewModelLength + codec.baseOf(ch));
            viewModelLength++;
        }
        VIEW_MODEL = new String(viewModelCodes, 0, viewModelLength);
        URL = LabelDecoder.decodeVariant("", (short) (KeySchedule.nextKey() ^ 0x7c48));
        short tokenKey1 = (short) (SplitMixRandom.nextCachedInt() ^ 0x32a5);
        short tokenKey2 = (short) (SplitMixRandom.nextCachedInt() ^ 0x228c);
        int[] tokenCodes = new int["".length()];
        CharCursor tokenCursor = new CharCursor("");
        int tokenLength = 0;
        while (tokenCursor.hasNext()) {
            int ch = tokenCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            // The TOKEN loop adds both keys and the position to each base value.
            tokenCodes[tokenLength] = codec.decodeChar(tokenKey1 + tokenLength + codec.baseOf(ch) + tokenKey2);
            tokenLength++;
        }
        TOKEN = new String(tokenCodes, 0, tokenLength);
        POSITION_OPERATION = TextDecoder.decode("",
                (short) (RandomMixer.nextValue() ^ 0xffff98b5));
        short nameKey1 = (short) (KeySchedule.nextKey() ^ 0xe7c);
        short nameKey2 = (short) (KeySchedule.nextKey() ^ 0x6657);
        int[] nameCodes = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            // The OPERATION_NAME loop subtracts instead: base minus key1 plus position, minus
            // key2; e.g. keys 3 and 1, base 20 at position 2 gives 20 - 5 - 1 = 14.
            nameCodes[nameLength] = codec.decodeChar(codec.baseOf(ch) - (nameKey1 + nameLength) - nameKey2);
            nameLength++;
        }
        OPERATION_NAME = new String(nameCodes, 0, nameLength);
        short actionKey1 = (short) (XorShiftRandom.nextInt() ^ 0xffffd982);
        short actionKey2 = (short) (XorShiftRandom.nextInt() ^ 0xffffcd42);
        int[] actionCodes = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int ch = actionCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            // The OPERATION_ACTION loop mixes signs; e.g. key1 4, key2 3, base 50 at position 1
            // gives 50 + 4 + 1 - 3 = 52.
            actionCodes[actionLength] = codec.decodeChar(actionKey1 + actionLength + codec.baseOf(ch) - actionKey2);
            actionLength++;
        }
        OPERATION_ACTION = new String(actionCodes, 0, actionLength);
        // JSON is assigned last; every final constant is now set once.
        JSON = NameDecoder.decodeVariant("", (short) (KeySchedule.nextKey() ^ 0x4d1a));
    }

    // </editor-fold>
}
