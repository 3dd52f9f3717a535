package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ShortDecoder {
    public static String unmask(String text, int key) {
        return text;
    }

    public static String unwrap(String text, int key) {
        return text;
    }
}
