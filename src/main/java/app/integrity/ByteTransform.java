package app.integrity;

/**
 * Pads data to whole blocks and takes the padding off again.
 */
public interface ByteTransform {

    byte[] pad(byte[] data, int length, int blockSize) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    byte[] unpad(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int unpaddedLength(byte[] data);
}
