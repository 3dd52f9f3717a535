package app.integrity;

/** Integer helpers of the hidden strings' runtime. */
public final class KeyMath {
    public static int combine(int a, int b) {
        return a + b;
    }

    public static int offset(int a, int b) {
        return a + b;
    }
}
