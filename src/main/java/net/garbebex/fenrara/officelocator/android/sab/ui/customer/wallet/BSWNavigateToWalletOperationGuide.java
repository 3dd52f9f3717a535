/*
 * Holds two string constants, each built once at class load by passing a literal and two 16-bit
 * keys to a decoding helper; each key is a generator value XORed with a fixed mask.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.wallet;

import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;

public final class BSWNavigateToWalletOperationGuide {

    public static final String OPERATION_NAME = IoUtils.unshiftString("", (short) (RandomMixer.nextValue() ^ 0xffffc305), (short) (RandomMixer.nextValue() ^ 0xfffff713));

    public static final String OPERATION_ACTION = ZipPatcher.decodeLiteral("", (short) (KeySchedule.nextKey() ^ 0xffffd3a6), (short) (KeySchedule.nextKey() ^ 0xffff8d4b));

    private BSWNavigateToWalletOperationGuide() {
    }

}
