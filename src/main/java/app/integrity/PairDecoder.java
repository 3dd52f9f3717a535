package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class PairDecoder {
    public static String decode(String text, int key, int mask) {
        return text;
    }

    public static String reveal(String text, int key) {
        return text;
    }

    public static String revealPair(String text, int key, int mask) {
        return text;
    }
}
