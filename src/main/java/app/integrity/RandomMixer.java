/*
 * Produces a single mixed int, computed once, from a two-word 64-bit state. nextMixed lazily runs
 * mix ten times under a lock on syn and keeps the tenth result. All the named accessors forward to
 * nextMixed.
 */
package app.integrity;

public class RandomMixer {

    public static long state0 = 1669757718131729404L;
    public static long state1 = 5031968963756072140L;
    public static boolean init = false;
    public static long randomNumber = 2;
    public static Object syn = new Object();

    public static long rotl(long x, int k) {
        return (x << k) | (x >> (64 - k));
    }

    public static int nextMixed() {
        // The check is repeated inside the lock so only the first thread to enter runs the ten
        // mixing rounds.
        if (!init) {
            synchronized (syn) {
                if (!init){
                    for (long i = 0; i < 10L; i++) {
                        randomNumber = mix();
                    }
                    init = true;
                }
            }
        }
        // After initialization this returns the stored value without advancing it, truncated to
        // its low 32 bits.
        return (int) randomNumber;
    }

    public static long mix() {
        // Advances the two-word state and returns the sum of its previous words.
        long c = state0 ^ state1;
        long result = state0 + state1;
        state0 = rotl(state0, 55) ^ c ^ (c << 14);
        state1 = rotl(c, 36);

        return result;
    }

    public static int seed() {
        return nextMixed();
    }

    public static int key() {
        return nextMixed();
    }

    public static int nextDecodeState() {
        return nextMixed();
    }

    public static int nextMix() {
        return nextMixed();
    }

    public static int next() {
        return nextMixed();
    }

    public static int mixedKey() {
        return nextMixed();
    }

    public static int nextKey() {
        return nextMixed();
    }

    public static int nextValue() {
        return nextMixed();
    }

    public static int value() {
        return nextMixed();
    }

    public static int nextShort() {
        return nextMixed();
    }

    public static int nextInt() {
        return nextMixed();
    }

    public static int mixValue() {
        return nextMixed();
    }

    public static int nextLong() {
        return nextMixed();
    }
}
