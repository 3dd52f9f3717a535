package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ArithOps2 {
    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String decodeName(String text, int key, int mask) {
        return text;
    }

    public static String decodeSignature(String text, int key, int mask) {
        return text;
    }

    public static String decodeSplit(String text, int key, int mask) {
        return text;
    }

    public static String decodeTag(String text, int key, int mask) {
        return text;
    }

    public static int mixBits(long a, int b) {
        return (int) (a ^ b);
    }

    public static int plus(int a, int b) {
        return a + b;
    }

    public static String unscramble(String text, int key, int mask) {
        return text;
    }

    public static String unshiftString(String text, int key, int mask) {
        return text;
    }

    public static int xor(long a, int b) {
        return (int) (a ^ b);
    }
}
