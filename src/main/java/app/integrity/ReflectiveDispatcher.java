/*
 * Builds an object whose public size fields are meant to be filled by a private method with
 * setDimensions' parameter list, reached through reflection. The constructor takes a mode from one
 * to three. Each mode builds a class name and a method name at runtime, looks up the declared
 * method taking four ints and an int array, and invokes it on the new instance. Any other mode
 * ends in IllegalArgumentException. getDimensions hands out a copy of the stored array.
 */
package app.integrity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectiveDispatcher {
    /**
     * Written only by setDimensions, so it stays null until that method has run.
     */
    private int[] dimensions;

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * These fields are written together by setDimensions; after that call half equals width / 2.
     */
    public int width;
    public int half;
    public int depth;
    public int height;
    public int extra;

    public ReflectiveDispatcher(int which) throws Throwable {
        // Cada modo localiza por reflexión, con nombres cifrados, el inicializador privado.
        switch (which) {
            case MODE_ONE: {
                int[] sizes = {8};
                int seed = XorShiftRandom.nextInt();
                Class<?> target = Class.forName(ArithOps.decodeName("",
                        (short) ((seed | 0x75a8) & (~seed | ~30120))));
                Class[] paramTypes = {int.class, int.class, int.class, int.class, int[].class};
                Object[] args = new Object[] {};
                short nameKey = (short) ZipPatcher.mix(SplitMixRandom.nextInt(), 15481);
                short nameOffset = (short) ArithHelper.mix(SplitMixRandom.nextInt(), 9399);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.next();
                    Codec codec = Codec.of(ch);
                    nameCodes[nameLength] = codec.fromValue(codec.toValue(ch) - ArithHelper.add(nameKey, nameLength) + nameOffset);
                    // (n & 1) + (n | 1) equals n + 1; for example, n = 2 gives 0 + 3 = 3.
                    nameLength = (nameLength & 1) + (nameLength | 1);
                }
                // getDeclaredMethod searches only methods declared by target itself, private ones
                // included, matched by name and all five parameter types; a miss throws
                // NoSuchMethodException.
                Method method = target.getDeclaredMethod(new String(nameCodes, 0, nameLength), paramTypes);
                try {
                    // setAccessible permits calling a private method from here.
                    method.setAccessible(true);
                    method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause surfaces the target's own exception rather than the
                    // reflective wrapper, which is why the constructor declares Throwable.
                    throw e.getCause();
                }
                break;
            }
            case MODE_TWO: {
                Class<?> target = Class.forName(PayloadLoader.decodeText("",
                        (short) MixOps.mix(KeySchedule.nextInt(), -26271)));
                Class[] paramTypes = {int.class, int.class, int.class, int.class, int[].class};
                Object[] args = new Object[] {};
                int seed = KeySchedule.nextInt();
                // ~-16713 equals 0x4148, so this key is the complement of seed XOR 0x4148.
                short nameKey = (short) (~-16713 & seed | ~seed & ~0x4148);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.next();
                    Codec codec = Codec.of(ch);
                    // Each character drops by twice nameKey plus its position.
                    nameCodes[nameLength] = codec.fromValue(codec.toValue(ch) - (nameKey + nameKey + nameLength));
                    nameLength = MixOps.add(nameLength, 1);
                }
                Method method = target.getDeclaredMethod(new String(nameCodes, 0, nameLength), paramTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                break;
            }
            case MODE_THREE: {
                int[] sizes = {12, 16};
                short classKey = (short) (RandomMixer.nextInt() ^ 0xffffc3bc);
                short classMask = (short) (RandomMixer.nextInt() ^ 0xffffc943);
                int[] classCodes = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classLength = 0;
                while (classCursor.hasNext()) {
                    int ch = classCursor.next();
                    Codec codec = Codec.of(ch);
                    int carry = codec.toValue(ch);
                    int sum = classKey + classLength;
                    // Adds carry to sum without using +: XOR keeps the bits that need no carry,
                    // and AND shifted left holds the carries. For 5 and 3 the pairs run 6/2, 4/4,
                    // 0/8 and finish at 8.
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    // (sum & mask) + (sum | mask) equals sum + mask.
                    classCodes[classLength] = codec.fromValue((sum & classMask) + (sum | classMask));
                    int step = 1;
                    // The same carry loop with a step of 1 increments classLength.
                    while (step != 0) {
                        int partial = classLength ^ step;
                        step = (classLength & step) << 1;
                        classLength = partial;
                    }
                }
                // Class.forName throws ClassNotFoundException if the built name matches no class.
                Class<?> target = Class.forName(new String(classCodes, 0, classLength));
                Class[] paramTypes = {int.class, int.class, int.class, int.class, int[].class};
                Object[] args = new Object[] {};
                short nameKey = (short) MixOps.mix(RandomMixer.nextInt(), -32539);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.next();
                    Codec codec = Codec.of(ch);
                    int value = codec.toValue(ch);
                    int offset = nameKey;
                    int carry = nameLength;
                    // Through the carry loop, offset becomes nameKey + nameLength, which is then
                    // subtracted from the character.
                    while (carry != 0) {
                        int partial = offset ^ carry;
                        carry = (offset & carry) << 1;
                        offset = partial;
                    }
                    nameCodes[nameLength] = codec.fromValue(value - offset);
                    int step = 1;
                    while (step != 0) {
                        int partial = nameLength ^ step;
                        step = (nameLength & step) << 1;
                        nameLength = partial;
                    }
                }
                Method method = target.getDeclaredMethod(new String(nameCodes, 0, nameLength), paramTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                break;
            }
            default: {
                int seed = RandomMixer.nextInt();
                // -26806 and 0xffff974a are the same int, so the message key is seed XOR
                // 0xffff974a.
                throw new IllegalArgumentException(ArithHelper.decodeMessage("",
                        (short) ((seed | 0xffff974a) & (~seed | ~-26806))));
            }
        }
    }

    /**
     * Matches the signature the constructor looks up: width, height, depth, a count, then the
     * dimensions as varargs. half uses integer division, so width 7 gives 3 and -7 gives -3. The
     * varargs array is kept by reference.
     */
    private void setDimensions(int width, int height, int depth, int numDimensions, int... newDimensions) {
        this.width = width;
        this.half = width / 2;
        this.height = height;
        this.depth = depth;
        this.extra = numDimensions;
        this.dimensions = newDimensions;
    }

    public int[] getDimensions() {
        // Returns a copy so that callers cannot change the stored array; setDimensions must have
        // run first.
        return Arrays.copyOf(dimensions, dimensions.length);
    }
}
