/*
 * Registers the international variant of ordinary-transfer cancellation under the name
 * transferInternationalCancellation, marked as possibly requiring login. All behaviour comes from
 * the ordinary base operation. Its two public constants are computed once, when the class is
 * initialised.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.ordinaryTransfer;

import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.ReflectiveLoader;

import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.android.navigation.operation.annotation.MayRequireLogin;
import net.garbebex.fenrara.android.navigation.operation.annotation.Operation;

@Operation(
        name = "transferInternationalCancellation"
)
@MayRequireLogin
public class BSMCancellationTransferOrdinaryInternationalOperation extends BSMCancellationTransferOrdinaryBaseOperation {
    /**
     * Both key arguments are evaluated left to right. Each is the next KeySchedule key XORed with
     * its own constant.
     */
    public static final String OPERATION_NAME = ReflectiveLoader.decodeLabel("", (short) (KeySchedule.nextKey() ^ 0xfffff2c4), (short) (KeySchedule.nextKey() ^ 0xffffec1b));
    public static final String OPERATION_ACTION;

    static {
        // Decodes the action name character by character
        short key = (short) (RandomMixer.mix() ^ 0xffff872a);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            // Each code value is lowered by the key plus its position. With a key of 5, the
            // character at position 3 drops by 8.
            chars[length] = codec.fromValue(codec.toValue(ch) - (key + length));
            length++;
        }
        OPERATION_ACTION = new String(chars, 0, length);
    }

    public BSMCancellationTransferOrdinaryInternationalOperation(BSMOperationManager mgr) {
        super(mgr);
    }
}
