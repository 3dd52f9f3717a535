/*
 * Holds string constants for operation parameters and controller names, plus static builders for
 * the request maps that transfer operations read. Each constant is produced once at class load,
 * either by a decoding helper or by an inline loop that shifts each code point by a key and its
 * position. The national and international builders each create a new HashMap with two entries.
 * The first entry maps a decoded key to a decoded string value, and the second maps another
 * decoded key to the caller's model. Every key is derived from a key-source call, so the results
 * follow that source's state when the call runs.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer;

import java.util.HashMap;
import java.util.Map;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international.TransferInternationalOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalOperativeModel;

/**
 * Manage beneficiaries operation guide.
 *
 */
public final class ManageBeneficiariesOperationGuide {

    /**
     * A private constructor keeps the class from being instantiated outside itself, so it is used
     * only through its static members.
     */
    private ManageBeneficiariesOperationGuide() {

    }

    /**
     * Each key argument is the key source's return value XORed with a fixed constant and truncated
     * to a short, so the decoded text depends on what that source returns during class
     * initialization.
     */
    public static final String REQUEST_PARAMS = ZipPatcher.decode("", (short) (XorShiftRandom.nextKey() ^ 0x212a));
    public static final String OPERATION_NAME = IoUtils.decodeKeyed("", (short) (KeySchedule.currentKey() ^ 0xffffd2cc),
            (short) (KeySchedule.currentKey() ^ 0xffff95b9));
    public static final String OPERATION_ACTION = ZipPatcher.decodeWithKeys("",
            (short) (XorShiftRandom.nextKey() ^ 0x2e36), (short) (XorShiftRandom.nextKey() ^ 0x6c4b));

    public static final String GET_TRANSFER_NATIONAL_OPERATIVE_CONTROLLER = AssetExtractor.decodeText("",
            (short) (SplitMixRandom.nextSeed() ^ 0x177c));
    /**
     * Declared blank final and assigned in the static block below. Static initializers run in
     * textual order, so it is set before ACTION_KEY is computed.
     */
    public static final String GET_TRANSFER_INTERNATIONAL_OPERATIVE_CONTROLLER;

    // Decodes the international controller name code point by code point
    static {
        short key = (short) (KeySchedule.currentKey() ^ 0xfffffc6b);
        // The array is sized by the source's char count, which is never smaller than its
        // code-point count, so writes cannot overflow. The length variable counts the entries
        // actually filled.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.of(codePoint);
            // The decoded value is shifted by the key plus its position before re-encoding, so a
            // repeated character produces different output at each position. For example, key 5,
            // position 2 and value 100 give 107.
            codePoints[length] = codec.encode(key + length + codec.decode(codePoint));
            length++;
        }
        // Only the first length entries are used, because surrogate pairs can leave the code-point
        // count below the array size.
        GET_TRANSFER_INTERNATIONAL_OPERATIVE_CONTROLLER = new String(codePoints, 0, length);
    }

    public static final String ACTION_KEY = AssetExtractor.decodeKey("", (short) (RandomMixer.mixedKey() ^ 0xffffb1d8));

    /**
     * Build setup map.
     *
     * @return the map
     */
    public static Map<String, Object> buildSetupMap() {

        // Returns a new, mutable, empty HashMap on every call.
        Map<String, Object> map = new HashMap<>();
        return map;
    }

    /**
     * Build transfer national request map.
     *
     * @param model the model
     * @return the map
     */
    public static Map<String, Object> buildTransferNationalRequestMap(TransferNationalOperativeModel model) {

        Map<String, Object> map = new HashMap<>();

        short key = (short) (KeySchedule.currentKey() ^ 0xffffb9c4);
        short mask = (short) (KeySchedule.currentKey() ^ 0xfffffb33);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.of(codePoint);
            // The shift here is key plus position plus mask. For example, key 3, mask 4, position
            // 0 and value 50 give 57.
            codePoints[length] = codec.encode(key + length + codec.decode(codePoint) + mask);
            length++;
        }
        // The first entry's key is the string built above, and its value is decoded by a separate
        // helper.
        map.put(new String(codePoints, 0, length),
                ZipPatcher.decode("", (short) (XorShiftRandom.nextKey() ^ 0x2af7)));
        short modelKey = (short) (SplitMixRandom.nextSeed() ^ 0x387d);
        short modelMask = (short) (SplitMixRandom.nextSeed() ^ 0x297c);
        int[] modelCodePoints = new int["".length()];
        CharCursor modelCursor = new CharCursor("");
        int modelLength = 0;
        while (modelCursor.hasNext()) {
            int codePoint = modelCursor.nextCodePoint();
            Codec codec = Codec.of(codePoint);
            // This loop subtracts instead of adding: the value minus (modelKey + position) minus
            // modelMask. For example, 60 - (2 + 1) - 4 = 53.
            modelCodePoints[modelLength] = codec.encode(codec.decode(codePoint) - (modelKey + modelLength) - modelMask);
            modelLength++;
        }
        // The model is stored by reference, and HashMap accepts a null model as the value.
        map.put(new String(modelCodePoints, 0, modelLength), model);

        return map;
    }

    /**
     * Build transfer international request map.
     *
     * @param model the model
     * @return the map
     */
    public static Map<String, Object> buildTransferInternationalRequestMap(TransferInternationalOperativeModel model) {

        Map<String, Object> map = new HashMap<>();

        short key = (short) (XorShiftRandom.nextKey() ^ 0x4c39);
        short mask = (short) (XorShiftRandom.nextKey() ^ 0x737);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Codec codec = Codec.of(codePoint);
            // The result is the value minus (key + position) plus mask. For example, 80 - (5 + 1)
            // + 2 = 76.
            codePoints[length] = codec.encode(codec.decode(codePoint) - (key + length) + mask);
            length++;
        }
        String operationKey = new String(codePoints, 0, length);
        short valueKey = (short) (XorShiftRandom.nextKey() ^ 0x6b0f);
        int[] valueCodePoints = new int["".length()];
        CharCursor valueCursor = new CharCursor("");
        int valueLength = 0;
        while (valueCursor.hasNext()) {
            int codePoint = valueCursor.nextCodePoint();
            Codec codec = Codec.of(codePoint);
            // valueKey is added twice, plus the position. For example, valueKey 3, position 1 and
            // value 40 give 47.
            valueCodePoints[valueLength] = codec.encode(valueKey + valueKey + valueLength + codec.decode(codePoint));
            valueLength++;
        }
        map.put(operationKey, new String(valueCodePoints, 0, valueLength));
        // The model is stored under a key produced by a different decoding helper than the ones
        // used for the national map.
        map.put(PayloadLoader.decodeValue("", (short) (KeySchedule.currentKey() ^ 0xffffd43f)), model);

        return map;
    }

}
