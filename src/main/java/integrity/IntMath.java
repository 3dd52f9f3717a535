package integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class IntMath {
    public static String decodeSimple(String text, int key) {
        return text;
    }

    public static String decodeString(String text, int key, int mask) {
        return text;
    }
}
