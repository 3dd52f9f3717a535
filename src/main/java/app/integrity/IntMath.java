package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class IntMath {
    public static int add(int a, int b) {
        return a + b;
    }

    public static String decodeString(String text, int key, int mask) {
        return text;
    }
}
