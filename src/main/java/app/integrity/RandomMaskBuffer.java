/*
 * Wraps another StreamCodec and keeps one private byte buffer whose size the constructor gets from
 * the delegate. encode and decode each learn a block length by reflectively calling a no-argument
 * method on this object. Each then passes data through the delegate and through a static
 * five-argument routine, leaving the buffer with state that the next call reads: encode stores its
 * input block and decode stores the delegate's output. reset XORs the buffer with fresh random
 * bytes and then calls a no-argument method on the delegate. Class and method names for every
 * reflective call are built at run time, and any Throwable escapes unchecked through sneakyThrow.
 */
package app.integrity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class RandomMaskBuffer implements StreamCodec {

    /**
     * Sized once in the constructor and never replaced, so length() stays fixed; reset, encode and
     * decode overwrite its contents in place.
     */
    private final byte[] buffer;
    /**
     * Receives the reset call and the per-block work in encode and decode.
     */
    private final StreamCodec delegate;

    public RandomMaskBuffer(byte[] source, StreamCodec source2) throws Throwable {
        this.delegate = source2;
        int key = KeySchedule.nextKey();
        short mask = (short) (~-32701 & key | ~key & ~0x7fbc);
        int[] chars = new int["".length()];
        CharCursor cursor;
        int index = 0;

        for (cursor = new CharCursor(""); cursor.hasMore(); index = ArithHelper.sum(index, 1)) {
            int ch = cursor.next();
            Codec codec = Codec.forCode(ch);
            int shift = codec.shift(ch);
            int key2 = mask;
            int carry = mask;

            // carry-propagating addition: key2 = mask + mask
            while (carry != 0) {
                int tmp = key2 ^ carry;
                carry = (key2 & carry) << 1;
                key2 = tmp;
            }

            // Each code point is shifted back by 2*mask plus its position; for example, mask 3 at
            // position 1 subtracts 7.
            chars[index] = codec.unshift(shift - ArithHelper.sum(key2, index));
        }

        Class<?> clazz1 = Class.forName(new String(chars, 0, index));
        Class[] paramTypes1 = new Class[0];
        Object[] args1 = new Object[0];
        int key2 = KeySchedule.nextKey();
        Method method1 = clazz1.getMethod(ArithHelper.decodeSegment("", (short) ((key2 | -10170) & (~key2 | ~-10170)), (short) (KeySchedule.nextKey() ^ -2249)), paramTypes1);
        Object result1;

        try {
            method1.setAccessible(true);
            // Invoked on the delegate, not on this object, so the buffer size follows the
            // delegate; unwrapping InvocationTargetException surfaces the delegate's own
            // exception.
            result1 = method1.invoke(source2, args1);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        int length = ((Integer) result1).intValue();
        // Arrays.copyOf zero-pads when the length exceeds source, truncates when it is shorter,
        // and throws NegativeArraySizeException for a negative length.
        this.buffer = Arrays.copyOf(source, length);
    }

    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // A new Random is made on each call, and its bytes are discarded once applied.
            Random rnd = new Random();
            byte[] tmp = new byte[this.buffer.length];
            rnd.nextBytes(tmp);

            for (int i = 0; i < this.buffer.length; i = ArithOps.add(i, 1)) {
                byte a = this.buffer[i];
                byte b = tmp[i];
                // (a|b)&(~a|~b) is a XOR b; for example, 0x0F with 0x3C gives 0x33.
                this.buffer[i] = (byte) ((a | b) & (~a | ~b));
            }

            StreamCodec delegate = this.delegate;
            short key3 = (short) ArithHelper.mix(KeySchedule.nextKey(), -4033);
            short mask3 = (short) ZipPatcher.mask(KeySchedule.nextKey(), -27179);
            Class<?> clazz4 = Class.forName(ZipPatcher.decodeSpan("", key3, mask3));
            Class[] paramTypes3 = new Class[0];
            Object[] args3 = new Object[0];
            short key6 = (short) ZipPatcher.mask(SplitMixRandom.nextCachedInt(), 4282);
            Method method4 = clazz4.getMethod(ArithOps.decodeText("", key6), paramTypes3);

            try {
                method4.setAccessible(true);
                // The delegate is called only after the buffer has been masked, so if this call
                // throws, the buffer stays masked.
                method4.invoke(delegate, args3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unwrapped despite the narrower throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int length() {
        // Always the size chosen in the constructor, since the final buffer is only changed
        // element by element.
        return this.buffer.length;
    }

    @Override
    public int decode(byte[] buf, int offset, byte[] dest, int index) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            short mask1 = (short) ZipPatcher.mask(XorShiftRandom.nextInt(), 24242);
            int seed = XorShiftRandom.nextInt();
            // (~c & seed | ~seed & c) is seed XOR c.
            short mask2 = (short) (~21161 & seed | ~seed & 21161);
            int[] chars1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");

            int index1 = 0;
            while (cursor1.hasMore()) {
                int ch = cursor1.next();
                Codec codec = Codec.forCode(ch);
                int shift = codec.shift(ch);
                chars1[index1] = codec.unshift(ArithHelper.sum(shift - ArithOps.add(mask1, index1), mask2));

                // Adds 1 to index1 bit by bit, moving the carry left until no bits overlap; for
                // example, 3 becomes 4 after three rounds.
                int carry1 = 1;
                while (carry1 != 0) {
                    int tmp = index1 ^ carry1;
                    carry1 = (index1 & carry1) << 1;
                    index1 = tmp;
                }
            }

            Class<?> clazz1 = Class.forName(new String(chars1, 0, index1));
            Class[] paramTypes1 = new Class[0];
            Object[] args1 = new Object[0];
            int key2 = RandomMixer.next();
            short mask4 = (short) (~-28272 & key2 | ~key2 & ~28271);
            int[] chars2 = new int["".length()];
            CharCursor cursor2;
            int index2 = 0;

            // (index2 & 1) + (index2 | 1) equals index2 + 1.
            for (cursor2 = new CharCursor(""); cursor2.hasMore(); index2 = (index2 & 1) + (index2 | 1)) {
                int i = cursor2.next();
                Codec codec = Codec.forCode(i);
                int ch = codec.shift(i);
                chars2[index2] = codec.unshift(ArithHelper.sum(ArithOps2.mixBits(ArithHelper.sum(mask4, mask4), index2), ch));
            }

            Method method1 = clazz1.getMethod(new String(chars2, 0, index2), paramTypes1);
            Object result1;

            try {
                method1.setAccessible(true);
                // Called on this object, not the delegate; the returned int becomes keyLen, the
                // byte count handled and returned.
                result1 = method1.invoke(this, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int keyLen = ((Integer) result1).intValue();
            byte[] source2 = this.buffer;
            short code3 = (short) (SplitMixRandom.nextCachedInt() ^ 1846);
            int[] chars3 = new int["".length()];
            CharCursor cursor3;
            int index3 = 0;

            for (cursor3 = new CharCursor(""); cursor3.hasMore(); index3 = ArithOps2.mixBits(index3, 1)) {
                int ch = cursor3.next();
                Codec codec = Codec.forCode(ch);
                int shift = codec.shift(ch);
                chars3[index3] = codec.unshift(shift - ArithOps.add(ArithOps.add(code3, code3), index3));
            }

            Class<?> clazz2 = Class.forName(new String(chars3, 0, index3));
            Class[] paramTypes2 = new Class[] {byte[].class, int.class, byte[].class, int.class, int.class};
            // The buffer is passed first from offset 0 and the caller's buf second at offset, with
            // keyLen as the count, before the delegate touches the buffer.
            Object[] args2 = new Object[] {source2, Integer.valueOf(0), buf, Integer.valueOf(offset), Integer.valueOf(keyLen)};
            int key7 = RandomMixer.next();
            short mask9 = (short) ArithOps2.xor(key7, -25891);
            int key8 = RandomMixer.next();
            short mask10 = (short) (~-3181 & key8 | ~key8 & ~3180);
            Method method2 = clazz2.getDeclaredMethod(ArithHelper.decodeSegment("", mask9, mask10), paramTypes2);

            try {
                method2.setAccessible(true);
                method2.invoke((Object) null, args2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            StreamCodec delegate = this.delegate;
            byte[] inBlock = this.buffer;
            byte[] outBlock = this.buffer;
            Class<?> clazz3 = Class.forName(ZipPatcher.decodeKey("", (short) ArithOps2.xor(XorShiftRandom.nextInt(), 1730)));
            Class[] paramTypes3 = new Class[] {byte[].class, int.class, byte[].class, int.class};
            // The same array serves as input and output at offset 0, so the delegate rewrites the
            // buffer in place.
            Object[] args3 = new Object[] {inBlock, Integer.valueOf(0), outBlock, Integer.valueOf(0)};
            Method method3 = clazz3.getMethod(ArithOps2.unshiftString("", (short) (SplitMixRandom.nextCachedInt() ^ 29235), (short) ArithHelper.mix(SplitMixRandom.nextCachedInt(), 13168)), paramTypes3);

            try {
                method3.setAccessible(true);
                method3.invoke(delegate, args3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The delegate's result is copied out and also stays in the buffer for the next call;
            // a keyLen larger than the buffer, or than the room after index in dest, throws
            // IndexOutOfBoundsException.
            System.arraycopy(this.buffer, 0, dest, index, keyLen);
            return keyLen;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int encode(byte[] source1, int offset, byte[] dest, int index) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int seed = XorShiftRandom.nextInt();
            // (seed|c)&(~seed|~c) is seed XOR c, the same identity as the byte mask in reset.
            short mask1 = (short) ((seed | 26576) & (~seed | ~26576));
            int[] chars1 = new int["".length()];
            CharCursor cursor1;
            int index1 = 0;

            for (cursor1 = new CharCursor(""); cursor1.hasMore(); index1 = ArithOps.add(index1, 1)) {
                int n = cursor1.next();
                Codec codec = Codec.forCode(n);
                int shift = codec.shift(n);
                chars1[index1] = codec.unshift(shift - (mask1 + index1));
            }

            Class<?> clazz1 = Class.forName(new String(chars1, 0, index1));
            Class[] paramTypes1 = new Class[0];
            Object[] args1 = new Object[0];
            int key3 = KeySchedule.nextKey();
            Method method1 = clazz1.getMethod(ArithOps2.unshiftString("", (short) (key3 ^ -4448), (short) ZipPatcher.mask(KeySchedule.nextKey(), -30294)), paramTypes1);
            Object result1;

            try {
                method1.setAccessible(true);
                result1 = method1.invoke(this, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int keyLen = ((Integer) result1).intValue();
            StreamCodec delegate = this.delegate;
            short mask3 = (short) (SplitMixRandom.nextCachedInt() ^ 19576);
            short mask4 = (short) ArithHelper.mix(SplitMixRandom.nextCachedInt(), 9998);
            int[] chars2 = new int["".length()];
            CharCursor cursor2;
            int index2 = 0;

            for (cursor2 = new CharCursor(""); cursor2.hasMore(); index2 = (index2 & 1) + (index2 | 1)) {
                int i = cursor2.next();
                Codec codec = Codec.forCode(i);
                int shift = codec.shift(i);
                chars2[index2] = codec.unshift(ArithOps2.mixBits(ArithHelper.sum(mask3, index2), shift) - mask4);
            }

            Class<?> clazz2 = Class.forName(new String(chars2, 0, index2));
            Class[] paramTypes2 = new Class[] {byte[].class, int.class, byte[].class, int.class};
            // The delegate gets the caller's arrays directly: input source1 at offset, output dest
            // at index.
            Object[] args2 = new Object[] {source1, Integer.valueOf(offset), dest, Integer.valueOf(index)};
            int seed2 = XorShiftRandom.nextInt();
            short mask6 = (short) ((seed2 | 18140) & (~seed2 | ~18140));
            int[] chars3 = new int["".length()];
            CharCursor cursor3;
            int index3 = 0;

            for (cursor3 = new CharCursor(""); cursor3.hasMore(); index3 = ArithHelper.sum(index3, 1)) {

                int i = cursor3.next();
                Codec codec = Codec.forCode(i);
                int shift = codec.shift(i);
                int key5 = ArithHelper.sum(mask6, mask6);
                int tmp = mask6;

                // With the next loop this adds mask6 and index3 to 2*mask6, giving 3*mask6 +
                // index3; mask6 = 2 at index 1 gives 7.
                while (tmp != 0) {
                    int carry = key5 ^ tmp;
                    tmp = (key5 & tmp) << 1;
                    key5 = carry;
                }

                tmp = index3;

                while (tmp != 0) {
                    int carry = key5 ^ tmp;
                    tmp = (key5 & tmp) << 1;
                    key5 = carry;
                }

                chars3[index3] = codec.unshift(shift - key5);
            }

            Method method2 = clazz2.getMethod(new String(chars3, 0, index3), paramTypes2);

            try {
                method2.setAccessible(true);
                method2.invoke(delegate, args2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            byte[] source2 = this.buffer;
            Class<?> clazz4 = Class.forName(ArithHelper.decodeAlias("", (short) (XorShiftRandom.nextInt() ^ 8592)));
            Class[] paramTypes4 = new Class[] {byte[].class, int.class, byte[].class, int.class, int.class};
            // Runs after the delegate, passing dest at index, then the buffer from 0, then keyLen,
            // in that order.
            Object[] args4 = new Object[] {dest, Integer.valueOf(index), source2, Integer.valueOf(0), Integer.valueOf(keyLen)};
            int key10 = XorShiftRandom.nextInt();
            short mask12 = (short) (~22793 & key10 | ~key10 & 22793);
            Method method4 = clazz4.getDeclaredMethod(ArithOps.decodeName("", mask12), paramTypes4);

            try {
                method4.setAccessible(true);
                method4.invoke((Object) null, args4);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Replaces the buffer with the raw input block for the next call; the static call
            // above still saw the previous contents.
            System.arraycopy(source1, offset, this.buffer, 0, keyLen);
            return keyLen;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
