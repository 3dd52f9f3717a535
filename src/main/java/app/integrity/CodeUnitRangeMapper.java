package app.integrity;

/** Codec of the hidden strings' runtime for code units from 2048 up: it maps a code to itself. */
public final class CodeUnitRangeMapper extends Codec {
    private static final int MODULUS = 65536;

    @Override
    public boolean isValid(int code) {
        return code >= 2048 && code < MODULUS;
    }

    @Override
    public int modulus() {
        return MODULUS;
    }

    @Override
    public int toCode(int ch) {
        return ch;
    }

    @Override
    public int toChar(int code) {
        return code;
    }
}
