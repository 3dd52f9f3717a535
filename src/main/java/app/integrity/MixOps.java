package app.integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class MixOps {
    public static int add(int a, int b) {
        return a + b;
    }

    public static String decodeTail(String text, int key, int mask) {
        return text;
    }

    public static int mix(long a, int b) {
        return (int) (a ^ b);
    }

    public static String unshiftString(String text, int key, int mask) {
        return text;
    }
}
