package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class IoUtils {
    public static int add(int a, int b) {
        return a + b;
    }

    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String decodeBlock(String text, int key, int mask) {
        return text;
    }

    public static String decodeHeader(String text, int key, int mask) {
        return text;
    }

    public static String decodeKeyed(String text, int key, int mask) {
        return text;
    }

    public static String decodeLabel(String text, int key, int mask) {
        return text;
    }

    public static String decodeMasked(String text, int key, int mask) {
        return text;
    }

    public static String decodePair(String text, int key, int mask) {
        return text;
    }

    public static String decodeSegment(String text, int key, int mask) {
        return text;
    }

    public static String decodeShifted(String text, int key, int mask) {
        return text;
    }

    public static String decodeSuffix(String text, int key, int mask) {
        return text;
    }

    public static String decodeSymbol(String text, int key, int mask) {
        return text;
    }

    public static String decodeTag(String text, int key, int mask) {
        return text;
    }

    public static String decodeText(String text, int key, int mask) {
        return text;
    }

    public static String decodeTwoKeys(String text, int key, int mask) {
        return text;
    }

    public static String decodeValue(String text, int key, int mask) {
        return text;
    }

    public static String decodeVersion(String text, int key, int mask) {
        return text;
    }

    public static String decodeWithKeys(String text, int key, int mask) {
        return text;
    }

    public static String readText(String text, int key, int mask) {
        return text;
    }

    public static String reveal(String text, int key, int mask) {
        return text;
    }

    public static String select(String text, int key, int mask) {
        return text;
    }

    public static String shiftText(String text, int key, int mask) {
        return text;
    }

    public static String unmask(String text, int key, int mask) {
        return text;
    }

    public static String unmaskWithKeys(String text, int key, int mask) {
        return text;
    }

    public static String unscramble(String text, int key, int mask) {
        return text;
    }

    public static String unshiftLabel(String text, int key, int mask) {
        return text;
    }

    public static String unshiftString(String text, int key, int mask) {
        return text;
    }

    public static String urlDecode(String text, int key, int mask) {
        return text;
    }

    public static int xor(long a, int b) {
        return (int) (a ^ b);
    }
}
