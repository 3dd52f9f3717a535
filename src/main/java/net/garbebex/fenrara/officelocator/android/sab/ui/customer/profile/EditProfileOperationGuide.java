package net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile;

import app.integrity.Codec;
import app.integrity.CharCursor;
import decoder.DoubleKeyDecoder;
import decoder.MaskSeed;

/**
 * This class provides the different params values for editing profile process
 *
 */
public final class EditProfileOperationGuide {

    /**
     * Operation name
     */
    public static final String OPERATION_NAME;

    /**
     * Operation action
     */
    public static final String OPERATION_ACTION;

    // Each value is decoded with keys from the seed source
    static {
        short key = (short) (MaskSeed.current() ^ 0xffffe0ea);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            chars[length] = codec.encode(key + key + key + length + codec.decode(codePoint));
            length++;
        }
        OPERATION_NAME = new String(chars, 0, length);
        OPERATION_ACTION = DoubleKeyDecoder.decode("",
                (short) (MaskSeed.current() ^ 0xffff81cf), (short) (MaskSeed.current() ^ 0xffff8983));
    }

    /** avoid instances */
    private EditProfileOperationGuide() {
    }

}
