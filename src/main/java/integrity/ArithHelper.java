package integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ArithHelper {
    public static String decode(String text, int key) {
        return text;
    }

    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String decodePair(String text, int key, int mask) {
        return text;
    }

    public static String mixText(String text, int key, int mask) {
        return text;
    }
}
