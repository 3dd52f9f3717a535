/*
 * At class load, the static initializer decodes twelve guard names and one thread name from
 * encoded literals, each with its own key taken from SeedProvider, SaltProvider or MaskProvider.
 * It then builds a map from guard name to a guard class and passes it to
 * BSMSecurityCollector.getInstance(map). The public static callbacks report each check's outcome
 * to the collector returned by the no-argument getInstance(), keyed by one of these names:
 * setTamper for a detection or error and setNonTamper for a clean result. Under Java
 * class-initialization rules, calling any callback runs the static block first, so the names and
 * the collector registration are in place before the first report.
 */
package com.fenrara;

import java.util.TreeMap;

import app.integrity.CharCursor;
import app.integrity.Codec;
import decoder.MaskProvider;
import decoder.SaltProvider;
import decoder.SeedProvider;
import decoder.SingleKeyDecoder;
import decoder.TwoKeyDecoder;

/**
 * Holds no instance state: every member is static, and the private constructor stops
 * instantiation, so the class acts only as a holder for names and callbacks.
 */
public final class BSMArxanReactions {

    /**
     * Each guard-name field is assigned once in the static block and then used both as a map key
     * and as the argument to setTamper or setNonTamper, so a callback and its registration match
     * only while both read the same field.
     */
    public static String CHECKSUM1;

    public static String CHECKSUM2;

    public static String CHECKSUM3;

    public static String CHECKSUM4;

    public static String CHECKSUM5;

    public static String DEBUGGER;

    public static String EMULATOR;

    public static String HOOK1;

    public static String HOOK2;

    public static String ROOT1;

    public static String ROOT2;

    public static String TAPJACKING;

    /**
     * Decoded in the static block like the guard names, but it is not added to the guard map.
     */
    public static final String HEAD_GUARDS_THREAD_NAME;

    static {
        // Guard names are stored encoded and decoded character by character at class load
        short tapjackingKey = (short) (SeedProvider.seed() ^ 0xffffd4c9);
        // The buffer is sized from the encoded literal's length, and the running length is both
        // the write index and a per-position shift added to the key. Because the shift grows with
        // position, two equal encoded characters decode to different outputs.
        int[] tapjackingChars = new int["".length()];
        CharCursor tapjackingCursor = new CharCursor("");
        int tapjackingLength = 0;
        while (tapjackingCursor.hasNext()) {
            int encoded = tapjackingCursor.next();
            Codec mapper = Codec.forChar(encoded);
            // Codec.forChar picks a mapper for each encoded character; toValue turns it into a
            // number, the key and position are added, and fromValue maps the sum back. For
            // example, with key 3 at position 2 and toValue 100, fromValue receives 105.
            tapjackingChars[tapjackingLength] = mapper.fromValue(tapjackingKey + tapjackingLength + mapper.toValue(encoded));
            tapjackingLength++;
        }
        // Only the first tapjackingLength entries are used, and the String(int[], int, int)
        // constructor reads them as code points, so it throws IllegalArgumentException if an entry
        // is not a valid code point.
        TAPJACKING = new String(tapjackingChars, 0, tapjackingLength);

        // The XOR result is an int, and the cast to short keeps only its low 16 bits, so only the
        // low 16 bits of salt() affect this key; the same narrowing applies to every key below.
        ROOT2 = SingleKeyDecoder.decode("", (short) (SaltProvider.salt() ^ 0xffffde03));

        // Two keys come from the same mask() call pattern; the key and position are added, and the
        // offset is subtracted in the loop below.
        short root1Key = (short) (MaskProvider.mask() ^ 0xc05);
        short root1Offset = (short) (MaskProvider.mask() ^ 0x594e);
        int[] root1Chars = new int["".length()];
        CharCursor root1Cursor = new CharCursor("");
        int root1Length = 0;
        while (root1Cursor.hasNext()) {
            int encoded = root1Cursor.next();
            Codec mapper = Codec.forChar(encoded);
            // For example, with key 10, offset 4, position 1 and toValue 50, fromValue receives 10
            // + 1 + 50 - 4 = 57.
            root1Chars[root1Length] = mapper.fromValue(root1Key + root1Length + mapper.toValue(encoded) - root1Offset);
            root1Length++;
        }
        ROOT1 = new String(root1Chars, 0, root1Length);

        // This name uses the two-key decoder with keys taken from seed(), unlike the inline loops,
        // which use one key or a key plus an offset.
        HOOK2 = TwoKeyDecoder.decode("", (short) (SeedProvider.seed() ^ 0xffff87ae),
                (short) (SeedProvider.seed() ^ 0xffffe4e5));

        short hook1Key = (short) (MaskProvider.mask() ^ 0xf71);
        int[] hook1Chars = new int["".length()];
        CharCursor hook1Cursor = new CharCursor("");
        int hook1Length = 0;
        while (hook1Cursor.hasNext()) {
            int encoded = hook1Cursor.next();
            Codec mapper = Codec.forChar(encoded);
            // Here the key plus position is subtracted rather than added. For example, with key 7
            // at position 0 and toValue 20, fromValue receives 13.
            hook1Chars[hook1Length] = mapper.fromValue(mapper.toValue(encoded) - (hook1Key + hook1Length));
            hook1Length++;
        }
        HOOK1 = new String(hook1Chars, 0, hook1Length);

        short emulatorKey = (short) (MaskProvider.mask() ^ 0x1e6f);
        short emulatorOffset = (short) (MaskProvider.mask() ^ 0x3f4);
        int[] emulatorChars = new int["".length()];
        CharCursor emulatorCursor = new CharCursor("");
        int emulatorLength = 0;
        while (emulatorCursor.hasNext()) {
            int encoded = emulatorCursor.next();
            Codec mapper = Codec.forChar(encoded);
            // In this loop the offset is added instead of subtracted. For example, with key 2,
            // offset 3, position 1 and toValue 10, the sum is 16.
            emulatorChars[emulatorLength] = mapper.fromValue(emulatorKey + emulatorLength + mapper.toValue(encoded) + emulatorOffset);
            emulatorLength++;
        }
        EMULATOR = new String(emulatorChars, 0, emulatorLength);

        short debuggerKey = (short) (SaltProvider.salt() ^ 0xffffd41b);
        int[] debuggerChars = new int["".length()];
        CharCursor debuggerCursor = new CharCursor("");
        int debuggerLength = 0;
        while (debuggerCursor.hasNext()) {
            int encoded = debuggerCursor.next();
            Codec mapper = Codec.forChar(encoded);
            // The key counts twice in this shift. For example, with key 5 at position 1 and
            // toValue 40, fromValue receives 40 - 11 = 29.
            debuggerChars[debuggerLength] = mapper.fromValue(mapper.toValue(encoded) - (debuggerKey + debuggerKey + debuggerLength));
            debuggerLength++;
        }
        DEBUGGER = new String(debuggerChars, 0, debuggerLength);

        short checksum5Key = (short) (SeedProvider.seed() ^ 0xffff9fca);
        int[] checksum5Chars = new int["".length()];
        CharCursor checksum5Cursor = new CharCursor("");
        int checksum5Length = 0;
        while (checksum5Cursor.hasNext()) {
            int encoded = checksum5Cursor.next();
            Codec mapper = Codec.forChar(encoded);
            // This is the additive form of the doubled-key shift. With key 4 at position 2 and
            // toValue 9, fromValue receives 4 + 4 + 2 + 9 = 19.
            checksum5Chars[checksum5Length] = mapper.fromValue(checksum5Key + checksum5Key + checksum5Length + mapper.toValue(encoded));
            checksum5Length++;
        }
        CHECKSUM5 = new String(checksum5Chars, 0, checksum5Length);

        // The alternate two-key and single-key decoders are used for CHECKSUM4 and CHECKSUM3,
        // while CHECKSUM1 and ROOT2 go through SingleKeyDecoder.decode.
        CHECKSUM4 = TwoKeyDecoder.decodeAlternate("", (short) (MaskProvider.mask() ^ 0x2b3b),
                (short) (MaskProvider.mask() ^ 0x61d8));

        CHECKSUM3 = SingleKeyDecoder.decodeAlternate("", (short) (SeedProvider.seed() ^ 0xffffb070));

        short checksum2Key = (short) (SaltProvider.salt() ^ 0xfffff829);
        int[] checksum2Chars = new int["".length()];
        CharCursor checksum2Cursor = new CharCursor("");
        int checksum2Length = 0;
        while (checksum2Cursor.hasNext()) {
            int encoded = checksum2Cursor.next();
            Codec mapper = Codec.forChar(encoded);
            checksum2Chars[checksum2Length] = mapper.fromValue(checksum2Key + checksum2Length + mapper.toValue(encoded));
            checksum2Length++;
        }
        CHECKSUM2 = new String(checksum2Chars, 0, checksum2Length);

        CHECKSUM1 = SingleKeyDecoder.decode("", (short) (SaltProvider.salt() ^ 0xffffcf30));

        short threadNameKey = (short) (MaskProvider.mask() ^ 0x184c);
        int[] threadNameChars = new int["".length()];
        CharCursor threadNameCursor = new CharCursor("");
        int threadNameLength = 0;
        while (threadNameCursor.hasNext()) {
            int encoded = threadNameCursor.next();
            Codec mapper = Codec.forChar(encoded);
            // This is the same doubled-key subtraction as for DEBUGGER, but with a key taken from
            // mask().
            threadNameChars[threadNameLength] = mapper.fromValue(mapper.toValue(encoded) - (threadNameKey + threadNameKey + threadNameLength));
            threadNameLength++;
        }
        HEAD_GUARDS_THREAD_NAME = new String(threadNameChars, 0, threadNameLength);

        // The raw TreeMap sorts keys by String natural order. A null name would make put throw
        // NullPointerException, and if two decoded names were equal, the later put would replace
        // the earlier guard class for that name.
        TreeMap guardsMapByName = new TreeMap<>();

        // Debugger, emulator, root and hook names are registered with TriStateGuard; all of them
        // have both a detected and a not-detected callback below.
        guardsMapByName.put(DEBUGGER, BSMSecurityCollector.TriStateGuard.class);
        guardsMapByName.put(EMULATOR, BSMSecurityCollector.TriStateGuard.class);

        guardsMapByName.put(ROOT1, BSMSecurityCollector.TriStateGuard.class);
        guardsMapByName.put(ROOT2, BSMSecurityCollector.TriStateGuard.class);
        guardsMapByName.put(HOOK1, BSMSecurityCollector.TriStateGuard.class);
        guardsMapByName.put(HOOK2, BSMSecurityCollector.TriStateGuard.class);
        // All five checksum names are registered with AccumulatorGuard. Several callbacks below
        // share one name, so their results go to the same guard entry.
        guardsMapByName.put(CHECKSUM1, BSMSecurityCollector.AccumulatorGuard.class);
        guardsMapByName.put(CHECKSUM2, BSMSecurityCollector.AccumulatorGuard.class);
        guardsMapByName.put(CHECKSUM3, BSMSecurityCollector.AccumulatorGuard.class);
        guardsMapByName.put(CHECKSUM4, BSMSecurityCollector.AccumulatorGuard.class);
        guardsMapByName.put(CHECKSUM5, BSMSecurityCollector.AccumulatorGuard.class);
        // TAPJACKING is registered with EventGuard, and no callback in this class reports to it.
        guardsMapByName.put(TAPJACKING, BSMSecurityCollector.EventGuard.class);

        // This is the only call that passes the map; the return value is discarded, and the
        // callbacks below reach the collector through the no-argument getInstance().
        BSMSecurityCollector.getInstance(guardsMapByName);
    }

    private BSMArxanReactions() {
    }

    /**
     * Each detected/not-detected pair reports to the same name, so a later not-detected call
     * follows an earlier detected one on the same guard entry.
     */
    public static void emulator1DetectedAction() {
        BSMSecurityCollector.getInstance().setTamper(EMULATOR);
    }

    public static void emulator1NotDetectedAction() {
        BSMSecurityCollector.getInstance().setNonTamper(EMULATOR);
    }

    public static void root1DetectedAction() {
        BSMSecurityCollector.getInstance().setTamper(ROOT1);
    }

    public static void root1NotDetectedAction() {
        BSMSecurityCollector.getInstance().setNonTamper(ROOT1);
    }

    public static void root2DetectedAction() {
        BSMSecurityCollector.getInstance().setTamper(ROOT2);
    }

    public static void root2NotDetectedAction() {
        BSMSecurityCollector.getInstance().setNonTamper(ROOT2);
    }

    public static void debuggerDetectedAction() {
        BSMSecurityCollector.getInstance().setTamper(DEBUGGER);
    }

    public static void debuggerNotDetectedAction() {
        BSMSecurityCollector.getInstance().setNonTamper(DEBUGGER);
    }

    public static void hook1DetectedAction() {
        BSMSecurityCollector.getInstance().setTamper(HOOK1);
    }

    public static void hook1NotDetectedAction() {
        BSMSecurityCollector.getInstance().setNonTamper(HOOK1);
    }

    public static void hook2DetectedAction() {
        BSMSecurityCollector.getInstance().setTamper(HOOK2);
    }

    public static void hook2NotDetectedAction() {
        BSMSecurityCollector.getInstance().setNonTamper(HOOK2);
    }

    /**
     * CHECKSUM1 has fourteen numbered Error/Ok pairs, and all of them call setTamper or
     * setNonTamper with the same CHECKSUM1 name.
     */
    public static void checksum1_1ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_1OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_2ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_2OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_3ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_3OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_4ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_4OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_5ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_5OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_6ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_6OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_7ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_7OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_8ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_8OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_9ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_9OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_10ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_10OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_11ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_11OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_12ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_12OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_13ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_13OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    public static void checksum1_14ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM1);
    }

    public static void checksum1_14OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM1);
    }

    /**
     * Four numbered pairs report to the single CHECKSUM2 name.
     */
    public static void checksum2_1ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM2);
    }

    public static void checksum2_1OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM2);
    }

    public static void checksum2_2ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM2);
    }

    public static void checksum2_2OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM2);
    }

    public static void checksum2_3ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM2);
    }

    public static void checksum2_3OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM2);
    }

    public static void checksum2_4ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM2);
    }

    public static void checksum2_4OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM2);
    }

    /**
     * Three numbered pairs report to the single CHECKSUM3 name.
     */
    public static void checksum3_1ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM3);
    }

    public static void checksum3_1OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM3);
    }

    public static void checksum3_2ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM3);
    }

    public static void checksum3_2OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM3);
    }

    public static void checksum3_3ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM3);
    }

    public static void checksum3_3OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM3);
    }

    /**
     * Two numbered pairs report to the single CHECKSUM4 name.
     */
    public static void checksum4_1ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM4);
    }

    public static void checksum4_1OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM4);
    }

    public static void checksum4_2ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM4);
    }

    public static void checksum4_2OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM4);
    }

    /**
     * CHECKSUM5 has only one Error/Ok pair.
     */
    public static void checksum5_1ErrorAction() {
        BSMSecurityCollector.getInstance().setTamper(CHECKSUM5);
    }

    public static void checksum5_1OkAction() {
        BSMSecurityCollector.getInstance().setNonTamper(CHECKSUM5);
    }
}
