package integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class StringCipher {
    public static String decodeWithKey(String text, int key) {
        return text;
    }

    public static String decodeWithKeys(String text, int key, int mask) {
        return text;
    }
}
