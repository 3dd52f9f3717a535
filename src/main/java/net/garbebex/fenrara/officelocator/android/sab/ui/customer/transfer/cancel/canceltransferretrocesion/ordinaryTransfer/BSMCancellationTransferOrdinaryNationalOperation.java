/*
 * Registers the national variant of ordinary-transfer cancellation under the name
 * transferNationalCancellation, marked as possibly requiring login. It inherits all behaviour from
 * the ordinary base operation. Both constants are computed in the static block when the class is
 * initialised: the name by the loop below, the action through ZipPatcher.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.ordinaryTransfer;

import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.android.navigation.operation.annotation.MayRequireLogin;
import net.garbebex.fenrara.android.navigation.operation.annotation.Operation;

@Operation(
        name = "transferNationalCancellation"
)
@MayRequireLogin
public class BSMCancellationTransferOrdinaryNationalOperation extends BSMCancellationTransferOrdinaryBaseOperation {
    public static final String OPERATION_NAME;
    public static final String OPERATION_ACTION;

    static {
        // Decodes the operation name character by character
        short key = (short) (XorShiftRandom.nextInt() ^ 0x5711);
        // A second value from the same generator acts as an offset subtracted at every position.
        short offset = (short) (XorShiftRandom.nextInt() ^ 0x7404);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            // With key 10 and offset 4, the character at position 2 is lowered by 10 + 2 + 4 = 16.
            chars[length] = codec.fromValue(codec.toValue(ch) - (key + length) - offset);
            length++;
        }
        OPERATION_NAME = new String(chars, 0, length);
        OPERATION_ACTION = ZipPatcher.decodeString("", (short) (KeySchedule.nextKey() ^ 0xffffd901), (short) (KeySchedule.nextKey() ^ 0xffffc924));
    }

    public BSMCancellationTransferOrdinaryNationalOperation(BSMOperationManager mgr) {
        super(mgr);
    }
}
