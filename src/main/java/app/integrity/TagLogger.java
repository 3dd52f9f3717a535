/*
 * Writes tagged messages to the Android log at error, info, debug and warning levels, prefixing
 * each text with the instance's tag and a separator. Log tags and separators are rebuilt on each
 * call from keyed character shifts, while the static block computes LOG_TAG once at class load.
 * The construction time is kept so that logElapsed can report the milliseconds since then.
 */
package app.integrity;

import android.util.Log;

/**
 * Utilidad para generar informes al log del sistema.
 */
public class TagLogger {
    private String tag;
    /**
     * Wall-clock start time in milliseconds, set once in the constructor.
     */
    private long startTime;

    private static final String LOG_TAG;

    static {
        short key = (short) ArithHelper.mix(XorShiftRandom.nextInt(), 31209);
        int seed = XorShiftRandom.nextInt();
        // 26983 equals 0x6967, so offset is seed XOR 0x6967.
        short offset = (short) ((seed | 0x6967) & (~seed | ~26983));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            // (key & length) + (key | length) equals key + length, so each character drops by key
            // plus its position and then rises by offset.
            codes[length] = codec.fromValue(codec.toValue(ch) - ((key & length) + (key | length)) + offset);
            length = ArithHelper.add(length, 1);
        }
        LOG_TAG = new String(codes, 0, length);
    }

    /**
     * Constructor de la clase.
     */
    public TagLogger(String tag) {
        this.tag = tag;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Muestra un mensaje de error con contexto extra al log.
     *
     * @param s Mensaje de error.
     */
    public void logError(String s) {
        int seed = XorShiftRandom.nextInt();
        // 0x998 equals 2456, so tagKey is seed XOR 2456.
        short tagKey = (short) (~2456 & seed | ~seed & 0x998);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.next();
            Codec codec = Codec.of(ch);
            // (k & k) + (k | k) is 2k, so each character drops by three times tagKey plus its
            // position; tagKey 1 at position 2 lowers it by 5.
            tagCodes[tagLength] = codec.fromValue(codec.toValue(ch)
                    - ArithHelper.add(MixOps.add((tagKey & tagKey) + (tagKey | tagKey), tagKey), tagLength));
            tagLength = MixOps.add(tagLength, 1);
        }
        String logTag = new String(tagCodes, 0, tagLength);
        int separatorSeed = KeySchedule.nextInt();
        // ~-23263 equals 0x5ade, so this key is the complement of separatorSeed XOR 0x5ade.
        short separatorKey = (short) (~-23263 & separatorSeed | ~separatorSeed & ~0x5ade);
        int[] separatorCodes = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            Codec codec = Codec.of(ch);
            int value = codec.toValue(ch);
            // Each separator character rises by separatorKey plus its position.
            separatorCodes[separatorLength] = codec.fromValue(MixOps.add(ArithHelper.add(separatorKey, separatorLength), value));
            separatorLength = (separatorLength & 1) + (separatorLength | 1);
        }
        // The message is tag, then separator, then s; string concatenation prints a null tag or a
        // null s as "null".
        Log.e(logTag, tag + new String(separatorCodes, 0, separatorLength) + s);
    }

    /**
     * Muestra un texto, con contexto extra, en el log de informes.
     *
     * @param s Texto a mostrar.
     */
    public void logInfo(String s) {
        short tagKey = (short) ZipPatcher.mix(SplitMixRandom.nextInt(), 17282);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.next();
            Codec codec = Codec.of(ch);
            int carry = codec.toValue(ch);
            // The sum starts at three times tagKey plus the position, and the carry loop then adds
            // the character's value.
            int sum = ArithOps.add(ArithHelper.add((tagKey & tagKey) + (tagKey | tagKey), tagKey), tagLength);
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            tagCodes[tagLength] = codec.fromValue(sum);
            tagLength = ArithOps.add(tagLength, 1);
        }
        Log.i(new String(tagCodes, 0, tagLength),
                tag + MixOps.decodeTail("", (short) MixOps.mix(KeySchedule.nextInt(), -19771),
                        (short) ZipPatcher.mix(KeySchedule.nextInt(), -29082)) + s);
    }

    /**
     * Muestra el tiempo transcurrido desde la construcción de la clase.
     */
    public void logElapsed() {
        // This is a wall-clock difference, so a clock adjustment shifts it; a start of 1000 and a
        // current time of 1250 give 250.
        long elapsed = System.currentTimeMillis() - this.startTime;
        String logTag = MixOps.unshiftString("", (short) (XorShiftRandom.nextInt() ^ 0x6205),
                (short) MixOps.mix(XorShiftRandom.nextInt(), 17767));
        String prefix = tag;
        int seed = RandomMixer.nextInt();
        int maskSeed = RandomMixer.nextInt();
        String separator = ZipPatcher.decodeString("", (short) (~-27859 & seed | ~seed & ~0x6cd2),
                (short) ((maskSeed | 0xffffa11a) & (~maskSeed | ~-24294)));
        int suffixSeed = RandomMixer.nextInt();
        // The message is tag, separator, elapsed milliseconds, then a suffix built from its own
        // key.
        Log.d(logTag, prefix + separator + elapsed
                + ArithOps.decodeSuffix("", (short) (~-26604 & suffixSeed | ~suffixSeed & ~0x67eb)));
    }

    /**
     * Muestra un aviso con contexto extra al log.
     *
     * @param s Aviso.
     */
    public void logWarning(String s) {
        String logTag = PayloadLoader.decodeText("", (short) ZipPatcher.mix(RandomMixer.nextInt(), -19747));
        short separatorKey = (short) MixOps.mix(KeySchedule.nextInt(), -20677);
        int[] separatorCodes = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            Codec codec = Codec.of(ch);
            int value = codec.toValue(ch);
            int doubled = MixOps.add(separatorKey, separatorKey);
            // (d & i) + (d | i) equals d + i, so each character drops by twice separatorKey plus
            // its position.
            separatorCodes[separatorLength] = codec.fromValue(value - ((doubled & separatorLength) + (doubled | separatorLength)));
            separatorLength = ArithOps.add(separatorLength, 1);
        }
        Log.w(logTag, tag + new String(separatorCodes, 0, separatorLength) + s);
    }
}
