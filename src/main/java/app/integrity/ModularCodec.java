/*
 * Concrete codec whose code space has 1921 slots. toCode shifts a nonzero character down by 127;
 * toChar reduces a code modulo 1921 and hands the remainder to ReflectiveLoader.add with 127.
 * isValid accepts 0 and 128 through 2047.
 */
package app.integrity;

public final class ModularCodec extends Codec {
    private static final int MODULUS = 1921;
    private static final int MAX_CODE = 2048;
    private static final int LOW_MASK = 127;

    @Override
    public boolean isValid(int code) {
        return code >= 0 && (code <= 0 || code >= 128) && code < MAX_CODE;
    }

    @Override
    public int modulus() {
        return MODULUS;
    }

    @Override
    public int toCode(int ch) {
        // For nonzero ch the masked halves sum to ch - 127; for example 128 gives 1 and 2047 gives
        // 1920.
        return ch == 0 ? 0 : (ch & ~0x7E) + (ch | 0xFFFFFF81);
    }

    @Override
    public int toChar(int code) {
        // Java's remainder keeps the sign, so -1 gives -1 here and becomes 1920 after the
        // adjustment below.
        int reduced = code % MODULUS;

        if (reduced == 0) {
            return 0;
        }
        if (reduced < 0) {
            reduced = reduced + MODULUS;
        }

        return ReflectiveLoader.add(reduced, LOW_MASK);
    }
}
