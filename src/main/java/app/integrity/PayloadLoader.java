package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class PayloadLoader {
    public static String decode(String text, int key) {
        return text;
    }

    public static String decodeAlt(String text, int key) {
        return text;
    }

    public static String decodeLabel(String text, int key) {
        return text;
    }

    public static String decodeShifted(String text, int key) {
        return text;
    }

    public static String decodeString(String text, int key) {
        return text;
    }

    public static String decodeText(String text, int key) {
        return text;
    }

    public static String decodeValue(String text, int key) {
        return text;
    }

    public static String decodeVariant(String text, int key) {
        return text;
    }

    public static String reveal(String text, int key) {
        return text;
    }

    public static String unmask(String text, int key) {
        return text;
    }

    public static String unpack(String text, int key) {
        return text;
    }

    public static String unscramble(String text, int key) {
        return text;
    }

    /** The byte's value, ANDed with the mask. */
    public static int toUnsigned(byte value, int mask) {
        return value & mask;
    }
}
