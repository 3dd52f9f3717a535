/*
 * Maps code points 1 to 127 onto indices 0 to 126 and back. fromIndex wraps any int modulo 127,
 * and the code and char methods reuse the index methods.
 */
package app.integrity;

public final class AsciiCodePointCodec extends Codec {
    private static final int MIN_VALUE = 1;
    private static final int LIMIT = 128;
    private static final int RADIX = LIMIT - MIN_VALUE;

    @Override
    public boolean isValid(int ch) {
        return MIN_VALUE <= ch && ch < LIMIT;
    }

    @Override
    public int fromIndex(int index) {
        index %= RADIX;
        // Java's % keeps the dividend's sign, so -1 % 127 is -1; adding 127 gives 126, and
        // fromIndex(-1) returns 127.
        if (index < 0) index = ArithOps2.plus(index, RADIX);
        return MIN_VALUE + index;
    }

    @Override
    public int radix() {
        return RADIX;
    }

    @Override
    public int toIndex(int ch) {
        return ArithOps2.plus(ch, -MIN_VALUE);
    }

    @Override
    public int toChar(int code) {
        return fromIndex(code);
    }

    @Override
    public int modulus() {
        return radix();
    }

    @Override
    public int toCode(int ch) {
        return toIndex(ch);
    }
}
