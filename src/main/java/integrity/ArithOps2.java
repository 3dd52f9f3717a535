package integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ArithOps2 {
    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String decodeMixed(String text, int key, int mask) {
        return text;
    }

    public static String decodeShifted(String text, int key, int mask) {
        return text;
    }

    public static String decodeText(String text, int key, int mask) {
        return text;
    }

    public static String rotateString(String text, int key, int mask) {
        return text;
    }

    public static String shiftString(String text, int key, int mask) {
        return text;
    }

    public static String unmask(String text, int key, int mask) {
        return text;
    }

    public static String unscramble(String text, int key, int mask) {
        return text;
    }
}
