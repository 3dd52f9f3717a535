/*
 * Adds between 1 and blockSize bytes, each holding the pad count, so that the length becomes a
 * multiple of blockSize. Before padding, pad invokes a static method that takes one int and passes
 * it blockSize. unpad invokes a method on this object that takes the byte array, and truncates the
 * data to the Integer it returns. Class and method names are assembled at run time. Exceptions
 * from either path propagate unwrapped through rethrow.
 */
package app.integrity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Pads data up to a multiple of the block size; every pad byte holds the pad length.
 * Part of the work is reached through reflectively looked-up methods.
 */
public class ReflectivePaddingScheme implements ByteTransform {

    public static final int MIN_BLOCK_SIZE = 2;
    /**
     * Passed to PayloadLoader.toUnsigned along with the last byte to read the pad count.
     */
    public static final int MAX_PAD_BYTE = 255;

    @Override
    public byte[] pad(byte[] data, int length, int blockSize)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int seed = KeySchedule.nextSeed();
            // (seed | K) & (~seed | ~K) is seed XOR K, so the key passed here is seed XOR -5225,
            // truncated to 16 bits.
            Class<?> c = Class.forName(ArithHelper.decodeWord("", (short) ((seed | 0xffffeb97) & (~seed | ~-5225))));
            Class[] parameterTypes1 = {int.class};
            Object[] arguments1 = {blockSize};
            short key = (short) ArithOps2.xor(RandomMixer.nextLong(), -8406);
            int[] nameChars = new int["".length()];
            CharCursor iterator = new CharCursor("");
            int nameLength = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                // (key & key) + (key | key) is key + key, so the base is three times the key plus
                // the position.
                int sum = ArithHelper.sum((key & key) + (key | key) + key, nameLength);
                // adds index to sum through carries
                while (index != 0) {
                    int partial = sum ^ index;
                    index = (sum & index) << 1;
                    sum = partial;
                }
                nameChars[nameLength] = codec.fromIndex(sum);
                // (n & 1) + (n | 1) equals n + 1, so this moves to the next position.
                nameLength = (nameLength & 1) + (nameLength | 1);
            }

            // getDeclaredMethod finds private methods too, but only those declared on c itself,
            // not inherited ones.
            Method declaredMethod = c.getDeclaredMethod(new String(nameChars, 0, nameLength), parameterTypes1);

            try {
                declaredMethod.setAccessible(true);
                // The null receiver means the target must be static.
                declaredMethod.invoke(null, arguments1);
            } catch (InvocationTargetException e) {
                // Rethrows the invoked method's own exception, so callers never see
                // InvocationTargetException.
                throw e.getCause();
            }
            // pad always lies between 1 and blockSize: length 13 with blockSize 8 gives 8 - 5 = 3,
            // and length 16 gives a full 8.
            int pad = blockSize - (length % blockSize);
            length += pad;
            // The array is copied only when its size differs; otherwise the caller's own array is
            // filled in place.
            if (data.length != length) {
                data = Arrays.copyOf(data, length);
            }
            Arrays.fill(data, length - pad, data.length, (byte) pad);
            return data;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public byte[] unpad(byte[] data)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            short classKey = (short) ArithOps2.xor(XorShiftRandom.nextInt(), 16407);
            int seed = XorShiftRandom.nextInt();
            Class<?> c = Class.forName(ArithOps2.decodeName("", classKey, (short) ((seed | 0x1bae) & (~seed | ~7086))));
            // The reflected method receives the whole padded array.
            Class[] parameterTypes2 = {byte[].class};
            Object[] arguments2 = {data};
            int nameSeed = XorShiftRandom.nextInt();
            short nameKey = (short) ((nameSeed | 0x390a) & (~nameSeed | ~14602));
            int[] nameChars = new int["".length()];
            CharCursor iterator = new CharCursor("");
            int nameLength = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                Codec codec = Codec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                int doubledKey = (nameKey & nameKey) + (nameKey | nameKey);
                nameChars[nameLength] = codec.fromIndex(ArithOps2.plus((doubledKey & nameLength) + (doubledKey | nameLength), index));
                nameLength = ArithOps2.plus(nameLength, 1);
            }

            // getMethod only finds public methods, inherited ones included.
            Method method = c.getMethod(new String(nameChars, 0, nameLength), parameterTypes2);

            Object targetResult2;
            try {
                method.setAccessible(true);
                // The method is invoked on this, and its result is cast to Integer for use as the
                // kept length.
                targetResult2 = method.invoke(this, arguments2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return Arrays.copyOf(data, ((Integer) targetResult2).intValue());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int unpaddedLength(byte[] data) {
        // The last byte holds the pad count; an empty array throws ArrayIndexOutOfBoundsException
        // here.
        byte b = data[ArithHelper.sum(data.length, -1)];
        int padLength = PayloadLoader.toUnsigned(b, MAX_PAD_BYTE);
        // Each of the padLength - 1 bytes before the last must equal it; any mismatch throws
        // IllegalArgumentException.
        for (int i = 1; i < padLength; i = ArithOps.add(i, 1)) {
            if (data[ArithOps.add(data.length, -1) - i] != b) {
                throw new IllegalArgumentException();
            }
        }
        // Example: {1,2,3,2,2} ends in 2, and with a count of 2 the byte before the last is also
        // 2, so the result is 3.
        return data.length - padLength;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, escape unchanged; the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
