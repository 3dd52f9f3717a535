/*
 * Supplies string constants and builds the input maps for the operations and liquidation PDF
 * calls. Every constant is computed once in the static initializer, either by running an encoded
 * literal through a per-character transform or by a helper decoder, keyed by values from
 * SeedSource, MaskSource or OffsetSource. buildSetupMap parses a JSON request into
 * BSMSecuritiesOperationsInputModel and stores it beside a fixed entry in a new map;
 * setupPdfLiquidationRequestMap stores a BSMPdfLiquidationModel the same way, computing its key
 * and value strings on every call. The class is abstract with only static members, so it is used
 * without instances.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.operations;

import com.google.gson.Gson;

import java.util.HashMap;

import app.integrity.Codec;
import app.integrity.CharCursor;
import stringcodec.MaskSource;
import stringcodec.NameDecoder;
import stringcodec.OffsetSource;
import stringcodec.SeedSource;
import stringcodec.StringDecoder;
import stringcodec.TextDecoder;
import stringcodec.ValueDecoder;

import net.garbebex.fenrara.officelocator.android.sab.securities.bridge.BSMPdfLiquidationModel;

public abstract class BSMSecuritiesOperationsOperationGuide {
    //region STATIC VARIABLES
    public static final String VIEW_MODEL;
    public static final String PDF_LIQUIDATION;
    public static final String OPERATION_NAME;
    public static final String OPERATION_ACTION;
    public static final String OPERATIONS_OPERATION;
    public static final String GET_OPERATIONS;

    // Constants are decoded at class load time
    static {
        // Each inline loop follows one pattern: CharCursor walks the source code points,
        // Codec.forCodePoint picks a mapper for each, and the mapper's numeric value is shifted by
        // the key plus the character's index before mapping back, so the same input character
        // yields different output at each position. The short casts truncate the XOR result to 16
        // bits.
        short viewModelShift = (short) (SeedSource.value() ^ 0x351d);
        short viewModelOffset = (short) (SeedSource.value() ^ 0x53fb);
        // Sized to the source string's char count, which is never less than its code-point count,
        // so the array cannot overflow.
        int[] viewModelChars = new int["".length()];
        CharCursor viewModelIterator = new CharCursor("");
        int viewModelLength = 0;
        while (viewModelIterator.hasNext()) {
            int codePoint = viewModelIterator.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            viewModelChars[viewModelLength] = mapper.fromValue(viewModelShift + viewModelLength + mapper.toValue(codePoint) + viewModelOffset);
            viewModelLength++;
        }
        // Only the first viewModelLength entries are used, which matters when surrogate pairs make
        // the code-point count smaller than the array.
        VIEW_MODEL = new String(viewModelChars, 0, viewModelLength);

        short pdfShift = (short) (SeedSource.value() ^ 0x1601);
        int[] pdfChars = new int["".length()];
        CharCursor pdfIterator = new CharCursor("");
        int pdfLength = 0;
        while (pdfIterator.hasNext()) {
            int codePoint = pdfIterator.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            // Unlike the loop above, this one subtracts the key and index rather than adding them,
            // with no second offset.
            pdfChars[pdfLength] = mapper.fromValue(mapper.toValue(codePoint) - (pdfShift + pdfLength));
            pdfLength++;
        }
        PDF_LIQUIDATION = new String(pdfChars, 0, pdfLength);

        short nameShift = (short) (MaskSource.value() ^ 0xffff9130);
        short nameOffset = (short) (MaskSource.value() ^ 0xffffcd08);
        int[] nameChars = new int["".length()];
        CharCursor nameIterator = new CharCursor("");
        int nameLength = 0;
        while (nameIterator.hasNext()) {
            int codePoint = nameIterator.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            // Subtracts both the index-adjusted shift and a separate offset.
            nameChars[nameLength] = mapper.fromValue(mapper.toValue(codePoint) - (nameShift + nameLength) - nameOffset);
            nameLength++;
        }
        OPERATION_NAME = new String(nameChars, 0, nameLength);

        // These two use shared decoder helpers instead of an inline loop; their transforms live in
        // those classes.
        OPERATION_ACTION = StringDecoder.decodePair("",
                (short) (MaskSource.value() ^ 0xffffae02), (short) (MaskSource.value() ^ 0xffffd8e5));
        OPERATIONS_OPERATION = TextDecoder.decodeText("", (short) (MaskSource.value() ^ 0xffffd96c));

        short getOperationsShift = (short) (SeedSource.value() ^ 0x373c);
        int[] getOperationsChars = new int["".length()];
        CharCursor getOperationsIterator = new CharCursor("");
        int getOperationsLength = 0;
        while (getOperationsIterator.hasNext()) {
            int codePoint = getOperationsIterator.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            // Adds shift plus index, with no extra offset.
            getOperationsChars[getOperationsLength] = mapper.fromValue(getOperationsShift + getOperationsLength + mapper.toValue(codePoint));
            getOperationsLength++;
        }
        GET_OPERATIONS = new String(getOperationsChars, 0, getOperationsLength);
    }

    /**
     * Instance generated for the operation call inputs and outputs.
     *
     * @param jsonOperationRequest operation object received in the controller calls as String
     * @return operation setup information as a HashMap {@link String, Object}
     */
    public static HashMap<String, Object> buildSetupMap(String jsonOperationRequest) {
        HashMap<String, Object> mapaIn = new HashMap<>();

        // Set request as object
        BSMSecuritiesOperationsInputModel operationRequest = new Gson().fromJson(jsonOperationRequest,
                BSMSecuritiesOperationsInputModel.class);
        // Input's map
        mapaIn.put(TextDecoder.decodeKey("", (short) (SeedSource.value() ^ 0x35a9)),
                ValueDecoder.decode("", (short) (MaskSource.value() ^ 0xfffff2c4), (short) (MaskSource.value() ^ 0xffffabe7)));
        // The request is stored as parsed; Gson.fromJson yields null for a null string, so this
        // entry's value can be null, and malformed JSON throws JsonSyntaxException before this
        // point.
        mapaIn.put(NameDecoder.decode("", (short) (MaskSource.value() ^ 0xffffc61f)), operationRequest);

        return mapaIn;
    }

    /**
     * Instance generated for the operation call inputs and outputs.
     *
     * @param pdfLiquidationModel operation object received in the controller calls
     * @return operation setup information as a HashMap {@link String, Object}
     */
    public static HashMap<String, Object> setupPdfLiquidationRequestMap(BSMPdfLiquidationModel pdfLiquidationModel) {
        HashMap<String, Object> mapaIn = new HashMap<>();

        short keyShift = (short) (SeedSource.value() ^ 0x3805);
        int[] keyChars = new int["".length()];
        CharCursor keyIterator = new CharCursor("");
        int keyLength = 0;
        while (keyIterator.hasNext()) {
            int codePoint = keyIterator.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            // The key is added twice here, so the subtracted amount is twice keyShift plus the
            // index.
            keyChars[keyLength] = mapper.fromValue(mapper.toValue(codePoint) - (keyShift + keyShift + keyLength));
            keyLength++;
        }
        // Key and value are recomputed on each call rather than cached in static fields.
        final String requestKey = new String(keyChars, 0, keyLength);

        short valueShift = (short) (OffsetSource.value() ^ 0xffff8050);
        short valueOffset = (short) (OffsetSource.value() ^ 0xffff95ba);
        int[] valueChars = new int["".length()];
        CharCursor valueIterator = new CharCursor("");
        int valueLength = 0;
        while (valueIterator.hasNext()) {
            int codePoint = valueIterator.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            valueChars[valueLength] = mapper.fromValue(valueShift + valueLength + mapper.toValue(codePoint) + valueOffset);
            valueLength++;
        }
        mapaIn.put(requestKey, new String(valueChars, 0, valueLength));
        mapaIn.put(StringDecoder.decodeSingle("", (short) (SeedSource.value() ^ 0x2314)), pdfLiquidationModel);

        return mapaIn;
    }
    //endregion
}
