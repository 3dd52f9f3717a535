package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ReflectiveLoader {
    public static int add(int a, int b) {
        return a + b;
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String decodeField(String text, int key) {
        return text;
    }

    public static String decodeHelper(String text, int key) {
        return text;
    }

    public static String decodeKey(String text, int key) {
        return text;
    }

    public static String decodeKeyed(String text, int key, int mask) {
        return text;
    }

    public static String decodeLabel(String text, int key) {
        return text;
    }

    public static String decodeLabel(String text, int key, int mask) {
        return text;
    }

    public static String decodeMixed(String text, int key, int mask) {
        return text;
    }

    public static String decodePair(String text, int key, int mask) {
        return text;
    }

    public static String decodeRange(String text, int key, int mask) {
        return text;
    }

    public static String decodeRegex(String text, int key, int mask) {
        return text;
    }

    public static String decodeSegment(String text, int key, int mask) {
        return text;
    }

    public static String decodeSingle(String text, int key) {
        return text;
    }

    public static String decodeString(String text, int key, int mask) {
        return text;
    }

    public static String decodeTag(String text, int key) {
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

    public static String decodeWithKey(String text, int key) {
        return text;
    }

    public static String decodeWithKeys(String text, int key, int mask) {
        return text;
    }

    public static String resolve(String text, int key) {
        return text;
    }

    public static String resolveName(String text, int key) {
        return text;
    }

    public static String resolvePair(String text, int key, int mask) {
        return text;
    }

    public static String reveal(String text, int key, int mask) {
        return text;
    }

    public static int rotate(long a, int b) {
        return (int) (a ^ b);
    }

    public static String unmask(String text, int key) {
        return text;
    }
}
