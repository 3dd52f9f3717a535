package integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class StringUnmasker {
    public static String unmask(String text, int key) {
        return text;
    }

    public static String unmask(String text, int key, int mask) {
        return text;
    }

    public static String unmaskPair(String text, int key, int mask) {
        return text;
    }
}
