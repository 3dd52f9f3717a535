/*
 * Holds string constants for the callMeBack operation, computed once when the class loads, and
 * builds the default operative map used when the operation is set up without its own model. Each
 * hand-written loop walks a source string and turns every character's codec value, shifted by a
 * key and its position, back into a code point. The keys come from next-value calls made in
 * statement order. initialize returns a new map on each call with a single entry: a computed key
 * mapped to a ClickToCallOperativeModel that carries a one-document validator.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.errorclicktocall;

import java.util.HashMap;
import java.util.Map;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import integrity.ArithOps;
import integrity.ArithOps2;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.document.BSMDocumentValidator;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.document.BSMTextDocument;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;

public final class BSMCallMeBackOperationGuide {
    private BSMCallMeBackOperationGuide() {}

    public final static String OPERATION_NAME;
    public final static String OPERATION_ACTION;
    private final static String DEFAULT_DOCUMENT_ID;
    public final static String CTC_MODEL;

    static {
        // Values are decoded at class load time, in declaration order
        short nameKey = (short) (KeySchedule.nextKey() ^ 0xffffeebf);
        // The array has one slot per source char. nameLength counts the slots actually filled, and
        // only that many are passed to the String constructor.
        int[] nameCodePoints = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.next();
            Codec codec = Codec.forChar(ch);
            // Each code point is toCodePoint(nameKey + index + codec value); for the character at
            // index 3 the argument is nameKey + 3 + its value.
            nameCodePoints[nameLength] = codec.toCodePoint(nameKey + nameLength + codec.getValue(ch));
            nameLength++;
        }
        OPERATION_NAME = new String(nameCodePoints, 0, nameLength);
        // The other two constants use library helpers, with keys drawn here in this order.
        OPERATION_ACTION = ArithOps.decodeName("", (short) (XorShiftRandom.nextInt() ^ 0x5729));
        DEFAULT_DOCUMENT_ID = ArithOps2.shiftString("", (short) (KeySchedule.nextKey() ^ 0xffffc5f7),
                (short) (KeySchedule.nextKey() ^ 0xffffb088));
        short modelKey = (short) (XorShiftRandom.nextInt() ^ 0x2544);
        int[] modelCodePoints = new int["".length()];
        CharCursor modelCursor = new CharCursor("");
        int modelLength = 0;
        while (modelCursor.hasNext()) {
            int ch = modelCursor.next();
            Codec codec = Codec.forChar(ch);
            // Unlike the name loop, the model key is added twice: index 2 gives modelKey +
            // modelKey + 2 + the character's value.
            modelCodePoints[modelLength] = codec.toCodePoint(modelKey + modelKey + modelLength + codec.getValue(ch));
            modelLength++;
        }
        CTC_MODEL = new String(modelCodePoints, 0, modelLength);
    }

    public static Map<String, Object> initialize() {
        Map<String, Object> operativeMap = new HashMap<>();

        short documentKey = (short) (SplitMixRandom.nextInt() ^ 0x1a2a);
        int[] documentCodePoints = new int["".length()];
        CharCursor documentCursor = new CharCursor("");
        int documentLength = 0;
        while (documentCursor.hasNext()) {
            int ch = documentCursor.next();
            Codec codec = Codec.forChar(ch);
            // Here the offset is subtracted: the argument is the codec value minus (2 ×
            // documentKey + index), so at index 1 it is the value − (2 × documentKey + 1).
            documentCodePoints[documentLength] = codec.toCodePoint(codec.getValue(ch) - (documentKey + documentKey + documentLength));
            documentLength++;
        }
        String documentId = new String(documentCodePoints, 0, documentLength);

        // These three texts are fetched on each call to initialize rather than kept in static
        // fields.
        String title = Translator.t(R.string.lng_operations_instantSelling_signature_common_legal_lopd_title);
        String clickTocallText = Translator.t(R.string.lng_errorClickToCall_explanation_title);
        String clickTocallHint = Translator.t(R.string.lng_errorClickToCall_explanation_text);
        BSMTextDocument document = new BSMTextDocument(documentId, title, clickTocallText, clickTocallHint);

        BSMDocumentValidator documentValidator = new BSMDocumentValidator();

        documentValidator.addDocument(document);
        // The validator holds exactly this one document and has its switch requirement turned on.
        documentValidator.setRequiresSwitch(true);

        ClickToCallOperativeModel operativeModel = new ClickToCallOperativeModel();
        operativeModel.setDocumentValidator(documentValidator);
        // Result data state 1 and the GENERIC operation type are the same for every default model.
        operativeModel.setOperativeResultDataState(1);
        operativeModel.setOperationType(BSMCallMeBackFactory.BSMCallMeBackOperationType.GENERIC);

        short keyFirstPart = (short) (XorShiftRandom.nextInt() ^ 0x53b);
        short keySecondPart = (short) (XorShiftRandom.nextInt() ^ 0x50b1);
        int[] keyCodePoints = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int ch = keyCursor.next();
            Codec codec = Codec.forChar(ch);
            // The key adds both parts plus the index: at index 0 the argument is keyFirstPart +
            // keySecondPart + the character's value.
            keyCodePoints[keyLength] = codec.toCodePoint(keyFirstPart + keyLength + codec.getValue(ch) + keySecondPart);
            keyLength++;
        }
        // This is the map's only entry; BSMCallMeBackOperation.setup reads the model back using
        // its own computed key.
        operativeMap.put(new String(keyCodePoints, 0, keyLength), operativeModel);
        return operativeMap;
    }
}
