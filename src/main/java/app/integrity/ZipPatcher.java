package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ZipPatcher {
    public static String decode(String text, int key) {
        return text;
    }

    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String decodeKey(String text, int key) {
        return text;
    }

    public static String decodeKeyed(String text, int key, int mask) {
        return text;
    }

    public static String decodeLiteral(String text, int key, int mask) {
        return text;
    }

    public static String decodeMasked(String text, int key, int mask) {
        return text;
    }

    public static String decodeName(String text, int key) {
        return text;
    }

    public static String decodeName(String text, int key, int mask) {
        return text;
    }

    public static String decodePair(String text, int key, int mask) {
        return text;
    }

    public static String decodeReplacement(String text, int key) {
        return text;
    }

    public static String decodeSegment(String text, int key) {
        return text;
    }

    public static String decodeSeparator(String text, int key) {
        return text;
    }

    public static String decodeSingleKey(String text, int key) {
        return text;
    }

    public static String decodeSpan(String text, int key, int mask) {
        return text;
    }

    public static String decodeString(String text, int key, int mask) {
        return text;
    }

    public static String decodeText(String text, int key) {
        return text;
    }

    public static String decodeTwoKeys(String text, int key, int mask) {
        return text;
    }

    public static String decodeValue(String text, int key) {
        return text;
    }

    public static String decodeWithKey(String text, int key, int mask) {
        return text;
    }

    public static String decodeWithKeys(String text, int key, int mask) {
        return text;
    }

    public static int mask(int a, int b) {
        return a & b;
    }

    public static int mix(long a, int b) {
        return (int) (a ^ b);
    }

    public static int mixBits(long a, int b) {
        return (int) (a ^ b);
    }

    public static String patchText(String text, int key) {
        return text;
    }

    public static String reveal(String text, int key) {
        return text;
    }

    public static String shiftedString(String text, int key) {
        return text;
    }

    public static String unmask(String text, int key, int mask) {
        return text;
    }

    public static String unpack(String text, int key, int mask) {
        return text;
    }

    public static String unpackSingle(String text, int key) {
        return text;
    }

    public static String unshiftName(String text, int key) {
        return text;
    }

    /** Combines the source and the callback of a checksum entry into its value: their identities XORed. */
    public static int combineBytes(Object source, Object callback) {
        return System.identityHashCode(source) ^ System.identityHashCode(callback);
    }
}
