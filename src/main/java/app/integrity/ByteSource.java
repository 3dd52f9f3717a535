package app.integrity;

/**
 * Where the data whose checksum is recorded comes from.
 */
public interface ByteSource {
}
