package app.integrity;

/**
 * A block of a cipher stream: it encodes and decodes bytes from one array into another, and can be reset.
 */
public interface StreamCodec {

    void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int length();

    int decode(byte[] source, int offset, byte[] dest, int index) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int encode(byte[] source, int offset, byte[] dest, int index) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
