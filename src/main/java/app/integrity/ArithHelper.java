package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ArithHelper {
    public static int add(int a, int b) {
        return a + b;
    }

    public static int blend(long a, int b) {
        return (int) (a ^ b);
    }

    public static int combine(int a, int b) {
        return a + b;
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String decodeAlias(String text, int key) {
        return text;
    }

    public static String decodeFlow(String text, int key) {
        return text;
    }

    public static String decodeMessage(String text, int key) {
        return text;
    }

    public static String decodeSegment(String text, int key, int mask) {
        return text;
    }

    public static String decodeString(String text, int key, int mask) {
        return text;
    }

    public static String decodeValue(String text, int key, int mask) {
        return text;
    }

    public static String decodeWord(String text, int key) {
        return text;
    }

    public static int mix(long a, int b) {
        return (int) (a ^ b);
    }

    public static int sum(int a, int b) {
        return a + b;
    }

    public static String unmaskString(String text, int key, int mask) {
        return text;
    }

    public static String unscramble(String text, int key, int mask) {
        return text;
    }

    /** The value's four bytes, most significant first. */
    public static byte[] toByteArray(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
