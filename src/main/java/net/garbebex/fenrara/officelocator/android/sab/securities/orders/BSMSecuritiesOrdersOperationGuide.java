/*
 * Holds the names and code for the get-orders operation and builds the parameter map sent with it.
 * Every string constant is final but is assigned in the static initializer, either by a decoder
 * helper or by an inline per-character loop. Each such step uses one or two keys, each a value
 * from a source call XORed with a fixed mask. setupMap uses the same kind of decoding at call time
 * to produce its map keys. It pairs one key with GET_ORDERS and the other with the input model.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.orders;

import com.google.gson.Gson;

import java.util.HashMap;

import app.integrity.CharCursor;
import app.integrity.Codec;
import integrity.FieldDecoder;
import app.integrity.KeySchedule;
import integrity.LabelDecoder;
import integrity.NameDecoder;
import integrity.PairKeyDecoder;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import integrity.TextDecoder;
import app.integrity.XorShiftRandom;

/**
 * Securities orders operation guide.
 */
public final class BSMSecuritiesOrdersOperationGuide {

    // <editor-fold defaultstate="collapsed" desc="Constants">

    public static final String VIEW_MODEL;
    /**
     * Operation code stored by setupMap so the receiver can tell which operation the map
     * describes.
     */
    public static final int GET_ORDERS = 0;
    public static final String OPERATION_NAME;
    public static final String ORDERS_OPERATION;
    public static final String ORDERS_REQUEST;

    public static final String OPERATION_ACTION;

    public static final String JSON;

    /**
     * The class offers only static members, so the constructor is private and the class is never
     * instantiated.
     */
    private BSMSecuritiesOrdersOperationGuide() {
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Methods">

    /**
     * Securities orders setup map method using the object representation of the JSON as a String.
     *
     * @param json String object representation of the JSON with InputModel object.
     * @return setupMap method with the InputModel passed as parameter.
     */
    public static HashMap<String, Object> setupMap(String json) {
        // Gson builds the input model from the JSON and the overload below wraps it; for null or
        // empty input Gson returns null, and that null model is still put into the map.
        return setupMap(new Gson().fromJson(json, BSMSecuritiesOrdersInputModel.class));
    }

    /**
     * Securities orders setup map method using an InputModel object.
     *
     * @param inputModel InputModel object.
     * @return Map with the information included in the InputModel.
     */
    public static HashMap<String, Object> setupMap(BSMSecuritiesOrdersInputModel inputModel) {
        HashMap<String, Object> operationMap = new HashMap<String, Object>();
        // First entry: a decoded key mapped to GET_ORDERS.
        operationMap.put(TextDecoder.decode("", (short) (XorShiftRandom.nextInt() ^ 0xffffdff3)), BSMSecuritiesOrdersOperationGuide.GET_ORDERS);
        // Both keys are computed once and shared by every character in the loop below.
        short key = (short) (SplitMixRandom.nextCachedInt() ^ 0x7224);
        short key1 = (short) (SplitMixRandom.nextCachedInt() ^ 0x206c);
        // codes is sized to the encoded text's length; each character read fills one slot, so
        // length ends equal to the number of characters decoded.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Codec codec = Codec.forCode(ch);
            // Codec.forCode picks the codec for this character, and its base value is lowered by
            // key plus the position and by key1, so identical characters at different positions
            // decode differently; e.g. key 5, key1 2, base 70 at position 3 gives 70 - 8 - 2 = 60.
            codes[length] = codec.decodeChar(codec.baseOf(ch) - (key + length) - key1);
            length++;
        }
        // Second entry stores the input model itself as the operation's payload.
        operationMap.put(new String(codes, 0, length), inputModel);
        return operationMap;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Static initialization">

    // Decodes the operation constants.
    static {
        // Each final constant must be assigned exactly once here before the class can be used.
        VIEW_MODEL = FieldDecoder.decode("", (short) (RandomMixer.nextValue() ^ 0xffff840e));
        ORDERS_REQUEST = NameDecoder.decode("",
                (short) (SplitMixRandom.nextCachedInt() ^ 0x4fa7));
        ORDERS_OPERATION = PairKeyDecoder.decode("",
                (short) (SplitMixRandom.nextCachedInt() ^ 0x6faf), (short) (SplitMixRandom.nextCachedInt() ^ 0x4ca8));
        OPERATION_NAME = LabelDecoder.decode("", (short) (RandomMixer.nextValue() ^ 0xffffa417));
        // OPERATION_ACTION subtracts twice the key plus the position from each base value; e.g.
        // key 4, base 20 at position 1 gives 20 - 9 = 11.
        short actionKey = (short) (SplitMixRandom.nextCachedInt() ^ 0xab7);
        int[] actionCodes = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int ch = actionCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            actionCodes[actionLength] = codec.decodeChar(codec.baseOf(ch) - (actionKey + actionKey + actionLength));
            actionLength++;
        }
        OPERATION_ACTION = new String(actionCodes, 0, actionLength);
        // The JSON loop adds both keys and the position instead of subtracting; e.g. keys 1 and 2,
        // base 10 at position 3 gives 16.
        short jsonKey1 = (short) (KeySchedule.nextKey() ^ 0x6c07);
        short jsonKey2 = (short) (KeySchedule.nextKey() ^ 0x31ef);
        int[] jsonCodes = new int["".length()];
        CharCursor jsonCursor = new CharCursor("");
        int jsonLength = 0;
        while (jsonCursor.hasNext()) {
            int ch = jsonCursor.nextChar();
            Codec codec = Codec.forCode(ch);
            jsonCodes[jsonLength] = codec.decodeChar(jsonKey1 + jsonLength + codec.baseOf(ch) + jsonKey2);
            jsonLength++;
        }
        JSON = new String(jsonCodes, 0, jsonLength);
    }

    // </editor-fold>
}
