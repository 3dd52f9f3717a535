/*
 * Keeps a shared 128-bit xorshift state in x and y; nextLong steps it and returns the sum of the
 * two old words. nextInt runs ten steps once, inside a lock checked twice through cached. After
 * that it returns the low 32 bits of the last step, so every int accessor below returns that same
 * value until cached is cleared.
 */
package app.integrity;

/**
 * Xorshift generator; the int it hands out is the value reached after ten warm-up steps, cached.
 */
public class XorShiftRandom {

    public static long x = 1813352920004082908L;
    public static long y = 4288088708832966572L;

    public static boolean cached = false;
    public static long cache = 2;
    public static Object lock = new Object();

    public static long nextLong() {
        long tx=x, ty=y;
        x=ty;
        long t = tx ^ (tx << 23);
        y = t ^ ty ^ (t >> 18) ^ (ty >> 5);

        // (ty & tx) + (ty | tx) equals ty + tx, and the long addition wraps on overflow.
        return (ty & tx) + (ty | tx);
    }
    /*
     * This class does not generate quality data. Just data.
     */

    public static int nextInt() {
        if (!cached) {
            synchronized (lock) {
                if (!cached) {
                    // The inner loop adds one to i, so nextLong runs ten times and cache keeps the
                    // tenth result.
                    for (long i = 0; i < 0xa; ) {
                        cache = nextLong();
                        // adds one to i through carries
                        for (long s = 1; s != 0; ) {
                            long t = i ^ s;
                            s = (i & s) << 1;
                            i = t;
                        }
                    }
                    cached = true;
                }
            }
        }
        // Narrowing keeps only the low 32 bits of the cached long.
        return (int) cache;
    }

    /**
     * This and each accessor below simply return nextInt, so they all yield the same cached value.
     */
    public static int seed() {
        return nextInt();
    }

    public static int key() {
        return nextInt();
    }

    public static int nextState() {
        return nextInt();
    }

    public static int nextKey() {
        return nextInt();
    }

    public static int value() {
        return nextInt();
    }

    public static int next() {
        return nextInt();
    }

    public static int nextValue() {
        return nextInt();
    }

    public static int nextShift() {
        return nextInt();
    }

    public static int nextSeed() {
        return nextInt();
    }
}
