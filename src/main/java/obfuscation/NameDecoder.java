package obfuscation;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class NameDecoder {
    public static String decodeMasked(String text, int key) {
        return text;
    }

    public static String decodeShifted(String text, int key) {
        return text;
    }
}
