package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class ArithOps {
    public static int add(int a, int b) {
        return a + b;
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String decodeLabelsWithLine(String text, int key) {
        return text;
    }

    public static String decodeName(String text, int key) {
        return text;
    }

    public static String decodeSuffix(String text, int key) {
        return text;
    }

    public static String decodeText(String text, int key) {
        return text;
    }

    public static String decodeType(String text, int key) {
        return text;
    }
}
