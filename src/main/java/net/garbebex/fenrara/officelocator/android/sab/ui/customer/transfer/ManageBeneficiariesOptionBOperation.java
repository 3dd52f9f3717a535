/*
 * An operation whose real work happens in request, which turns a request map into a transfer
 * controller. It reads a controller name from the map and matches it to the national or
 * international case. It then builds an OperativeController from the matching fragment class and
 * model, and hands it to onResult with a decoded label. isBlocked, setup and open answer
 * immediately through their callbacks without reading any input. If the request data, its first
 * key or onResult is missing, the error path runs: onError is called, or IllegalArgumentException
 * is thrown when onError is null.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer;

import com.fenrara.clean.sabadell.api.domains.annotations.MayRequireLogin;
import com.fenrara.clean.sabadell.api.domains.annotations.Operation;
import com.fenrara.clean.sabadell.api.domains.annotations.Version;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

import java.util.Map;

import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeControllerFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international.TransferInternationalFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international.TransferInternationalOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalOperativeModel;

/**
 * Manage beneficiaries operation B.
 */
@Operation(name = "manageBeneficiaries")
@Version(name = "old")
@MayRequireLogin
public class ManageBeneficiariesOptionBOperation extends BaseOperation {

    /**
     * Passes the broker through to BaseOperation unchanged.
     */
    public ManageBeneficiariesOptionBOperation(OperationRequestBroker operationRequestBroker) {
        super(operationRequestBroker);
    }

    @Override
    public void isBlocked(OnResult<Boolean> onResult) {
        // A null callback is ignored; otherwise the operation reports false, meaning it is not
        // blocked.
        if (onResult != null)
            onResult.run(this, false);
    }

    @Override
    public void setup(Map<String, Object> parameters, OnReady onReady, OnError onError) throws IllegalArgumentException {
        // The parameters are never read, and readiness is signalled synchronously. onError is not
        // used in this method.
        if (onReady != null)
            onReady.run(this);
    }

    @Override
    public void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException {
        // Reports DidStart with a null second argument. onFinished is never called here.
        if (onCreated != null)
            onCreated.run(this, null, OnCreated.CreatedResultCode.DidStart);
    }

    @Override
    public void request(Map<String, Object> requestData, OnResult<?> onResult, OnError onError) throws IllegalArgumentException {
        // A null requestData skips directly to the error handling at the end of the method.
        if (requestData != null) {

            short key = (short) (RandomMixer.mixedKey() ^ 0xffffb39d);
            short mask = (short) (RandomMixer.mixedKey() ^ 0xffffbf19);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Codec codec = Codec.of(codePoint);
                // Each code point becomes its value minus (key + position) minus mask. For
                // example, 90 - (4 + 0) - 6 = 80.
                codePoints[length] = codec.encode(codec.decode(codePoint) - (key + length) - mask);
                length++;
            }
            // This branch needs both the key to be present and onResult to be non-null. If either
            // fails, control falls through to the error handling.
            if (requestData.containsKey(new String(codePoints, 0, length)) && onResult != null) {

                short paramsKey = (short) (XorShiftRandom.nextKey() ^ 0x6b13);
                short paramsMask = (short) (XorShiftRandom.nextKey() ^ 0x4e9d);
                int[] paramsCodePoints = new int["".length()];
                CharCursor paramsCursor = new CharCursor("");
                int paramsLength = 0;
                while (paramsCursor.hasNext()) {
                    int codePoint = paramsCursor.nextCodePoint();
                    Codec codec = Codec.of(codePoint);
                    // The shift is paramsKey plus position minus paramsMask. For example, 10 + 1 -
                    // 3 added to 70 gives 78.
                    paramsCodePoints[paramsLength] = codec.encode(paramsKey + paramsLength + codec.decode(codePoint) - paramsMask);
                    paramsLength++;
                }
                // A missing second key throws even when onError is supplied, unlike the error path
                // at the end of the method.
                if (!requestData.containsKey(new String(paramsCodePoints, 0, paramsLength)))
                    throw new IllegalArgumentException();

                // The map must hold a non-null value under this key, because toString is called on
                // it directly.
                String controllerName = requestData.get(AssetExtractor.decodeText("",
                        (short) (XorShiftRandom.nextKey() ^ 0x16a5))).toString();

                // Match the requested controller name: 0 = national, 1 = international
                int operative = -1;
                // The name's hash is compared against two fixed values first, and equals then
                // confirms the match, so a hash collision alone cannot pick a case.
                int hashCode = controllerName.hashCode();
                if (hashCode != -1566946554) {
                    if (hashCode == -787811008) {
                        short nameKey = (short) (RandomMixer.mixedKey() ^ 0xffffd01d);
                        int[] nameCodePoints = new int["".length()];
                        CharCursor nameCursor = new CharCursor("");
                        int nameLength = 0;
                        while (nameCursor.hasNext()) {
                            int codePoint = nameCursor.nextCodePoint();
                            Codec codec = Codec.of(codePoint);
                            // The candidate name is built from nameKey plus position plus each
                            // decoded value.
                            nameCodePoints[nameLength] = codec.encode(nameKey + nameLength + codec.decode(codePoint));
                            nameLength++;
                        }
                        if (controllerName.equals(new String(nameCodePoints, 0, nameLength))) {
                            operative = 1;
                        }
                    }
                } else {
                    short nameKey = (short) (RandomMixer.mixedKey() ^ 0xffffa69f);
                    int[] nameCodePoints = new int["".length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameLength = 0;
                    while (nameCursor.hasNext()) {
                        int codePoint = nameCursor.nextCodePoint();
                        Codec codec = Codec.of(codePoint);
                        // nameKey is added three times, plus the position. For example, nameKey 2,
                        // position 0 and value 50 give 56.
                        nameCodePoints[nameLength] = codec.encode(nameKey + nameKey + nameKey + nameLength + codec.decode(codePoint));
                        nameLength++;
                    }
                    if (controllerName.equals(new String(nameCodePoints, 0, nameLength))) {
                        operative = 0;
                    }
                }

                // If neither name matches, operative stays -1 and no case runs. The method then
                // returns without calling onResult or onError.
                switch (operative) {
                    case 0: {
                        Class<TransferNationalFragment> clazz = TransferNationalFragment.class;
                        // The stored value must be a TransferNationalOperativeModel or null,
                        // otherwise the cast throws ClassCastException.
                        TransferNationalOperativeModel beneficiariesModel = (TransferNationalOperativeModel) requestData.get(
                                PayloadLoader.decodeValue("", (short) (XorShiftRandom.nextKey() ^ 0x1050)));
                        // The factory receives the fragment class, the activity's VIEW_FRAME and
                        // the model. onResult is cast to the raw type so that its wildcard
                        // parameter accepts the label and controller arguments.
                        OperativeController beneficiariesController = OperativeControllerFactory.createTransferBeneficiaries(clazz,
                                BaseActivity.VIEW_FRAME, beneficiariesModel);
                        ((OnResult) onResult).run(ReflectiveLoader.decodeLabel("",
                                (short) (KeySchedule.currentKey() ^ 0xffff9fc2), (short) (KeySchedule.currentKey() ^ 0xffffb4eb)),
                                beneficiariesController);
                        break;
                    }
                    case 1: {
                        Class<TransferInternationalFragment> clazz = TransferInternationalFragment.class;
                        // The model for the international case is looked up under a key from a
                        // different decoding helper than the one used in the national case.
                        TransferInternationalOperativeModel beneficiariesModelI = (TransferInternationalOperativeModel) requestData.get(
                                IoUtils.decodeMasked("", (short) (KeySchedule.currentKey() ^ 0xffffdb76),
                                        (short) (KeySchedule.currentKey() ^ 0xffff9468)));
                        OperativeController beneficiariesControllerI = OperativeControllerFactory.createTransferBeneficiaries(clazz,
                                BaseActivity.VIEW_FRAME, beneficiariesModelI);
                        // The result label is built from resultKey added twice, plus the position,
                        // plus each decoded value.
                        short resultKey = (short) (KeySchedule.currentKey() ^ 0xffffe271);
                        int[] resultCodePoints = new int["".length()];
                        CharCursor resultCursor = new CharCursor("");
                        int resultLength = 0;
                        while (resultCursor.hasNext()) {
                            int codePoint = resultCursor.nextCodePoint();
                            Codec codec = Codec.of(codePoint);
                            resultCodePoints[resultLength] = codec.encode(resultKey + resultKey + resultLength + codec.decode(codePoint));
                            resultLength++;
                        }
                        ((OnResult) onResult).run(new String(resultCodePoints, 0, resultLength), beneficiariesControllerI);
                        break;
                    }
                }
                // Returning here means a handled request, including one with no matching name,
                // never reaches the error handling below.
                return;
            }
        }

        // Reached when requestData is null, the first key is absent, or onResult is null.
        if (onError != null)
            onError.run(this);
        else
            throw new IllegalArgumentException();
    }

}
