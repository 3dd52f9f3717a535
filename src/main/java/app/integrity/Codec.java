/*
 * Defines a character codec: toCode maps a character value into a code space, toChar maps a code
 * back, and modulus gives that space's size. forCode picks one of three shared singleton codecs
 * per character, and every other named method forwards to toCode, toChar or modulus, so a subclass
 * only implements modulus, toChar, toCode and isValid. The decoding loops elsewhere call forCode
 * on a character, then toCode and toChar on that same codec, so a shifted result stays in that
 * codec's range.
 */
package app.integrity;

public abstract class Codec {
    public static final Codec MODULAR = new ModularCodec();
    public static final Codec ASCII = new AsciiCodePointCodec();
    public static final Codec RANGE = new CodeUnitRangeMapper();

    /**
     * Tests run in a fixed order: zero always yields MODULAR, then the ZipPatcher.mask test
     * against 63488 selects RANGE, then the test against 1920 selects MODULAR, and anything else
     * falls to ASCII.
     */
    public static Codec forCode(int code) {
        if (code == 0) {
            return MODULAR;
        }
        if (ZipPatcher.mask(63488, code) != 0) {
            return RANGE;
        }
        if (ZipPatcher.mask(code, 1920) != 0) {
            return MODULAR;
        }
        return ASCII;
    }

    public static Codec of(int code) {
        return forCode(code);
    }

    public static Codec forChar(int code) {
        return forCode(code);
    }

    public static Codec forCodePoint(int code) {
        return forCode(code);
    }

    public abstract int modulus();

    public int radix() {
        return modulus();
    }

    public abstract int toChar(int code);

    public abstract int toCode(int ch);

    public abstract boolean isValid(int code);

    public int fromCode(int code) {
        return toChar(code);
    }

    public int encode(int code) {
        return toChar(code);
    }

    public int decode(int ch) {
        return toCode(ch);
    }

    public int fromValue(int code) {
        return toChar(code);
    }

    public int toValue(int ch) {
        return toCode(ch);
    }

    public int fromOffset(int code) {
        return toChar(code);
    }

    public int toOffset(int ch) {
        return toCode(ch);
    }

    public int charValue(int ch) {
        return toCode(ch);
    }

    public int toIndex(int ch) {
        return toCode(ch);
    }

    public int codeOf(int ch) {
        return toCode(ch);
    }

    public int baseOf(int ch) {
        return toCode(ch);
    }

    public int valueOf(int ch) {
        return toCode(ch);
    }

    public int read(int ch) {
        return toCode(ch);
    }

    public int getValue(int ch) {
        return toCode(ch);
    }

    public int offsetFor(int ch) {
        return toCode(ch);
    }

    public int shift(int ch) {
        return toCode(ch);
    }

    public int shiftChar(int code) {
        return toChar(code);
    }

    public int fromIndex(int code) {
        return toChar(code);
    }

    public int charOf(int code) {
        return toChar(code);
    }

    public int decodeChar(int code) {
        return toChar(code);
    }

    public int write(int code) {
        return toChar(code);
    }

    public int toCodePoint(int code) {
        return toChar(code);
    }

    public int unshift(int code) {
        return toChar(code);
    }

    public int charFor(int code) {
        return toChar(code);
    }
}
