package integrity;

/**
 * Runtime of the hidden strings: each method takes a literal (and its keys) and hands the literal back as it is.
 */
public final class StringShifter {
    public static String unshift(String text, int key, int mask) {
        return text;
    }
}
