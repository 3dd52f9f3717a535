/*
 * Holds the map keys for configuring an office locator operation and builds the setup maps passed
 * to it. A static initializer derives each key once, at class load. Some keys are rebuilt in
 * place, character by character, using a shift keyed off a seed from KeySchedule, KeySeed or
 * KeyTable; others are handed to PairKeyDecoder, ShiftDecoder or OffsetDecoder. buildSetupMap
 * stores the caller's activity under one decoded key. buildIsOfficeSetupMap stores true under a
 * decoded mode key and the office model under another. Each call returns a new HashMap.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator;

import android.app.Activity;

import com.nornedor.api.client.model.offices.OfficeModel;

import java.util.HashMap;
import java.util.Map;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.KeySeed;
import app.integrity.KeyTable;
import app.integrity.OffsetDecoder;
import app.integrity.PairKeyDecoder;
import app.integrity.ShiftDecoder;
import app.integrity.TextDecoder;

public final class BSMOfficeLocatorOperationGuide {
    public static final String OPERATION_NAME;
    public static final String OPERATION_ACTION;

    public static final String OFFICE_LOCATOR_OFFICE_MODEL;
    public static final String OFFICE_LOCATOR_IS_OFFICE;
    public static final String ACTIVITY;

    static {
        // Decode the operation name.
        short nameKey = (short) (KeySchedule.seed() ^ 0xffffa179);
        // The output array is sized by the encoded text's length, and each character the cursor
        // reads fills one slot. The key on the line above keeps only the low 16 bits of the seed
        // XORed with a fixed mask.
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The subtracted shift grows with position: character i is lowered by nameKey + i, so
            // with key k the third character (i = 2) drops by k + 2. The arithmetic runs in the
            // Codec's value space, between toValue and fromValue.
            nameChars[nameLength] = codec.fromValue(codec.toValue(codePoint) - (nameKey + nameLength));
            nameLength++;
        }
        // Only the first nameLength slots, the ones the loop filled, form the string.
        OPERATION_NAME = new String(nameChars, 0, nameLength);

        // Decode the operation action.
        short actionKey = (short) (KeySchedule.seed() ^ 0xffffd6a9);
        short actionOffset = (short) (KeySchedule.seed() ^ 0xffffb0ec);
        int[] actionChars = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int codePoint = actionCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // A second seed-derived amount, actionOffset, is subtracted on top of key + index.
            // Both amounts must match whatever produced the encoded text.
            actionChars[actionLength] = codec.fromValue(codec.toValue(codePoint) - (actionKey + actionLength) - actionOffset);
            actionLength++;
        }
        OPERATION_ACTION = new String(actionChars, 0, actionLength);

        // Two separately derived 16-bit keys go to PairKeyDecoder, in this order.
        OFFICE_LOCATOR_OFFICE_MODEL = PairKeyDecoder.decode("", (short) (KeySeed.seed() ^ 0xffffef0e),
                (short) (KeySeed.seed() ^ 0xffffe16f));

        // Decode the 'is office' key.
        short isOfficeKey = (short) (KeyTable.seed() ^ 0x40ae);
        int[] isOfficeChars = new int["".length()];
        CharCursor isOfficeCursor = new CharCursor("");
        int isOfficeLength = 0;
        while (isOfficeCursor.hasNext()) {
            int codePoint = isOfficeCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The key is counted three times, so character i is lowered by 3 * isOfficeKey + i.
            isOfficeChars[isOfficeLength] = codec.fromValue(codec.toValue(codePoint) - (isOfficeKey + isOfficeKey + isOfficeKey + isOfficeLength));
            isOfficeLength++;
        }
        OFFICE_LOCATOR_IS_OFFICE = new String(isOfficeChars, 0, isOfficeLength);

        // ShiftDecoder takes a single seed-derived key.
        ACTIVITY = ShiftDecoder.decode("", (short) (KeySeed.seed() ^ 0xffffc771));
    }

    /**
     * The class exposes only static members and is never meant to be instantiated.
     */
    private BSMOfficeLocatorOperationGuide() {
        // defeat instantiation.
    }

    /**
     * Map used to configure the operation.
     */
    public static Map<String, Object> buildSetupMap(Activity activity) {
        // A fresh map is built on each call, so one caller's changes never reach another's map.
        java.util.Map<String, Object> map = new java.util.HashMap<>();

        // Specify the current activity.
        map.put(TextDecoder.decode("", (short) (KeySchedule.seed() ^ 0xffffcd98)), activity);

        return map;
    }

    /**
     * Map used to configure the operation. Office locator is for 'office only' mode.
     *
     * @param officeModel
     *            valid item into the list of available offices.
     */
    public static Map<String, Object> buildIsOfficeSetupMap(OfficeModel officeModel) {
        // A fresh map is built on each call.
        java.util.Map<String, Object> map = new java.util.HashMap<>();

        // Specify that the office locator is for 'office only' mode.
        short modeKey = (short) (KeySeed.seed() ^ 0xffffba1a);
        int[] modeChars = new int["".length()];
        CharCursor modeCursor = new CharCursor("");
        int modeLength = 0;
        while (modeCursor.hasNext()) {
            int codePoint = modeCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Unlike the static keys, this shift is added rather than subtracted: character i
            // becomes its value plus 3 * modeKey + i.
            modeChars[modeLength] = codec.fromValue(modeKey + modeKey + modeKey + modeLength + codec.toValue(codePoint));
            modeLength++;
        }
        // The flag is stored as Boolean true under the decoded mode key.
        map.put(new String(modeChars, 0, modeLength), true);

        // Specify the office model.
        map.put(OffsetDecoder.decode("", (short) (KeySeed.seed() ^ 0xffff9641),
                (short) (KeySeed.seed() ^ 0xffffad4b)), officeModel);

        return map;
    }
}
