package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class CharPointer {
    public static String decodeObject(String text, int key, int mask) {
        return text;
    }

    public static String decodeValue(String text, int key) {
        return text;
    }
}
