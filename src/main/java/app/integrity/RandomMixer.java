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
}
