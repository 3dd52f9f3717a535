/*
 * Supplies string keys for a card-settlements operation guide and builds a map that carries a card
 * under a decoded key. The five constants are computed once when the class initializes. The three
 * field initializers use helper decoders, and the static block then runs character loops for the
 * other two. initialize decodes its key again on every call and returns a new single-entry
 * HashMap.
 */
package net.garbebex.fenrara.officelocator.android.sab.cards.settlements;

import com.nornedor.api.client.model.CardModel;

import java.util.HashMap;
import java.util.Map;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

/**
 * @file: BSMCardSettlementsOperationGuide.
 * @brief: Operation Guide for card settlements.
 */

public class BSMCardSettlementsOperationGuide {
    /**
     * Each constant comes from a helper decoder, with a key from the named generator XORed with a
     * constant.
     */
    public static final String VIEW_MODEL = AssetExtractor.decodeName("", (short) (SplitMixRandom.mixedKey() ^ 0xffffd08e));
    public static final String OPERATION_NAME = IoUtils.unshiftLabel("", (short) (KeySchedule.currentKey() ^ 0x2ac1), (short) (KeySchedule.currentKey() ^ 0x1747));
    public static final String OPERATION_ACTION = PayloadLoader.decodeText("", (short) (XorShiftRandom.nextKey() ^ 0x1126));
    public static final String CARD_SETTLEMENT_DOCUMENT;
    public static final String CARD_SETTLEMENTS;

    // The remaining keys are decoded when the class is loaded.
    static {
        // Each code point is lowered by twice the key plus its index; with key 4, index 1 drops by
        // 9.
        short documentKey = (short) (KeySchedule.currentKey() ^ 0x101);
        int[] documentCodePoints = new int["".length()];
        CharCursor documentCursor = new CharCursor("");
        int documentLength = 0;
        while (documentCursor.hasNext()) {
            int codePoint = documentCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            documentCodePoints[documentLength] = codec.encode(codec.decode(codePoint) - (documentKey + documentKey + documentLength));
            documentLength++;
        }
        CARD_SETTLEMENT_DOCUMENT = new String(documentCodePoints, 0, documentLength);
        // Here the shift is added: key plus index plus offset, with both values taken from
        // SplitMixRandom.
        short settlementsKey = (short) (SplitMixRandom.mixedKey() ^ 0xffff9beb);
        short settlementsOffset = (short) (SplitMixRandom.mixedKey() ^ 0xffffa2ff);
        int[] settlementsCodePoints = new int["".length()];
        CharCursor settlementsCursor = new CharCursor("");
        int settlementsLength = 0;
        while (settlementsCursor.hasNext()) {
            int codePoint = settlementsCursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            settlementsCodePoints[settlementsLength] = codec.encode(settlementsKey + settlementsLength + codec.decode(codePoint) + settlementsOffset);
            settlementsLength++;
        }
        CARD_SETTLEMENTS = new String(settlementsCodePoints, 0, settlementsLength);
    }


    /**
     * A new map is built on each call, so callers may change it freely; HashMap also accepts a
     * null card as the value.
     */
    public static Map<String, Object> initialize(CardModel card) {
        Map<String, Object> data = new HashMap<>();
        short key = (short) (KeySchedule.currentKey() ^ 0x4adb);
        int[] keyCodePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int keyLength = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Each code point is lowered by key plus index; with key 5, index 0 drops by 5 and
            // index 1 by 6.
            keyCodePoints[keyLength] = codec.encode(codec.decode(codePoint) - (key + keyLength));
            keyLength++;
        }
        // The card is stored as given under the single decoded key.
        data.put(new String(keyCodePoints, 0, keyLength), card);
        return data;
    }
}
