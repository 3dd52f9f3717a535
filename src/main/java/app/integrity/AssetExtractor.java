package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is;
 * an asset's stream likewise comes back as it is.
 */
public final class AssetExtractor {
    public static java.io.InputStream decryptStream(java.io.InputStream in, byte[] key, byte[] iv) {
        return in;
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String decodeAlt(String text, int key) {
        return text;
    }

    public static String decodeKey(String text, int key) {
        return text;
    }

    public static String decodeLabel(String text, int key) {
        return text;
    }

    public static String decodeName(String text, int key) {
        return text;
    }

    public static String decodeString(String text, int key) {
        return text;
    }

    public static String decodeTag(String text, int key) {
        return text;
    }

    public static String decodeText(String text, int key) {
        return text;
    }

    public static String decodeValue(String text, int key) {
        return text;
    }

    public static String decodeVariant(String text, int key) {
        return text;
    }

    public static String extract(String text, int key) {
        return text;
    }

    public static int merge(int a, int b) {
        return a + b;
    }

    public static String reveal(String text, int key) {
        return text;
    }

    public static String unmask(String text, int key) {
        return text;
    }

    public static String unscramble(String text, int key) {
        return text;
    }
}
