package app.integrity;

/**
 * SplitMix generator; like the other key generators it hands out one int, the value reached after
 * ten warm-up steps, cached.
 */
public final class SplitMixRandom {

    public static long state = 7046029254386353131L;

    public static boolean cached = false;
    public static long cache = 0;
    public static final Object lock = new Object();

    public static long nextLong() {
        state += 0x9E3779B97F4A7C15L;
        return finish(state);
    }

    /** The generator's output step, also used by the smaller key sources to turn their seed into a key. */
    public static int mix(long seed) {
        return (int) finish(seed);
    }

    private static long finish(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    public static int nextCachedInt() {
        if (!cached) {
            synchronized (lock) {
                if (!cached) {
                    for (int i = 0; i < 10; i++) {
                        cache = nextLong();
                    }
                    cached = true;
                }
            }
        }
        return (int) cache;
    }

    public static int key() {
        return nextCachedInt();
    }

    public static int mixedKey() {
        return nextCachedInt();
    }

    public static int next() {
        return nextCachedInt();
    }

    public static int nextInt() {
        return nextCachedInt();
    }

    public static int nextKey() {
        return nextCachedInt();
    }

    public static int nextSeed() {
        return nextCachedInt();
    }

    public static int nextValue() {
        return nextCachedInt();
    }

    public static int seed() {
        return nextCachedInt();
    }

    public static int seedValue() {
        return nextCachedInt();
    }

    public static int value() {
        return nextCachedInt();
    }
}
