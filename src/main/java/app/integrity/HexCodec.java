/*
 * Converts between hexadecimal text and byte arrays. decodeHex reads two characters per byte and
 * turns each one into an int by reflectively calling a static one-char method whose class and
 * method names are built at run time. encodeHex splits each byte into two four-bit values and
 * looks each up in HEX_DIGITS. hexValue maps one hex character to its value.
 */
package app.integrity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexCodec {

    /**
     * Built once at class load from a run-time decoded string; encodeHex indexes it with values 0
     * to 15, so it needs at least 16 characters.
     */
    private static final char[] HEX_DIGITS = ArithOps2.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x20e), (short) (SplitMixRandom.nextCachedInt() ^ 0x3f73)).toCharArray();

    public static byte[] decodeHex(String hexStream) throws Throwable {
        int length = hexStream.length();
        // Two input characters make one byte; an odd-length string fails with
        // StringIndexOutOfBoundsException when the missing second character is read.
        byte[] decodedData = new byte[length / 2];
        int i = 0;
        while (i < length) {
            char c1 = hexStream.charAt(i);
            int code = KeySchedule.nextKey();
            short constant = (short) (~-27875 & code | ~code & ~0x6ce2);
            int[] intArray = new int["".length()];
            CharCursor cursor;
            int index = 0;

            for (cursor = new CharCursor(""); cursor.hasMore(); index = ArithHelper.sum(index, 1)) {
                int ch = cursor.next();
                Codec codec = Codec.forCode(ch);
                int shift = codec.shift(ch);
                intArray[index] = codec.unshift(ArithOps.add(ArithHelper.sum(ArithOps.add(constant, constant), index), shift));
            }

            Class<?> clazz1 = Class.forName(new String(intArray, 0, index));
            Class[] paramTypes1 = { char.class };
            Object[] args1 = { Character.valueOf(c1) };
            int key = SplitMixRandom.nextCachedInt();
            Method method1 = clazz1.getDeclaredMethod(PayloadLoader.decodeLabel("", (short) (~13930 & key | ~key & 0x366a)), paramTypes1);
            Object result1;

            try {
                method1.setAccessible(true);
                // A null receiver means the looked-up method must be static; the cause is rethrown
                // so callers see the method's own exception.
                result1 = method1.invoke((Object) null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int high = ((Integer) result1).intValue();
            char c2 = hexStream.charAt(ArithHelper.sum(i, 1));
            short mask = (short) ArithHelper.mix(SplitMixRandom.nextCachedInt(), 7334);
            int code2 = SplitMixRandom.nextCachedInt();
            Class<?> clazz2 = Class.forName(ArithHelper.decodeSegment("", mask, (short) ((code2 | 0x7f37) & (~code2 | ~32567))));
            Class[] paramTypes2 = { char.class };
            Object[] args2 = { Character.valueOf(c2) };
            int key2 = XorShiftRandom.nextInt();
            Method method2 = clazz2.getDeclaredMethod(ZipPatcher.decodeKey("", (short) ((key2 | 0x1234) & (~key2 | ~4660))), paramTypes2);
            Object result2;

            try {
                method2.setAccessible(true);
                result2 = method2.invoke((Object) null, args2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int low = ((Integer) result2).intValue();
            // The first character gives the upper four bits, so results 4 and 15 store 4*16+15 =
            // 79.
            decodedData[i / 2] = (byte) (high * 16 + low);
            i = ArithHelper.sum(i, 2);
        }

        return decodedData;
    }

    private static int hexValue(char ch) {
        // (ch & -48) + (ch | -48) equals ch - 48, so '7' gives 7; 'C' gives 67-65+10 = 12, 'e'
        // gives 14, and any other character gives -1.
        return '0' <= ch && ch <= '9' ? (ch & -48) + (ch | -48) : ('A' <= ch && ch <= 'F' ? ArithOps.add(ArithHelper.sum(ch, -65), 10) : ('a' <= ch && ch <= 'f' ? ArithOps.add(ch - 97, 10) : -1));
    }

    public static String encodeHex(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);
        byte[] data = bytes;
        int length = bytes.length;

        for (int i = 0; i < length; i = (i & 1) + (i | 1)) {
            byte b = data[i];
            char[] digits = HEX_DIGITS;
            int high = b >> 4;
            // b >> 4 keeps the sign, and high + 15 - (high | 15) equals high & 15, so byte 0xAB
            // (-85) gives -6 and then index 10.
            result.append(digits[high + 15 - (high | 15)]);
            // This expression equals b & 15, so 0xAB picks index 11.
            result.append(HEX_DIGITS[-1 - (-1 - b | -1 - 15)]);
        }

        return result.toString();
    }
}
