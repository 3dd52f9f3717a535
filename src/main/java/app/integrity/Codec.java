package app.integrity;

public abstract class Codec {
    public static final Codec MODULAR = new ModularCodec();
    public static final Codec ASCII = new AsciiCodePointCodec();
    public static final Codec RANGE = new CodeUnitRangeMapper();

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

    public abstract int modulus();

    public abstract int toChar(int code);

    public abstract int toCode(int ch);

    public abstract boolean isValid(int code);
}
