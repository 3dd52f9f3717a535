package stringcodec;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class TextDecoder {
    public static String decodeKey(String text, int key) {
        return text;
    }

    public static String decodeText(String text, int key) {
        return text;
    }
}
