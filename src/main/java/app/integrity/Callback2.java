package app.integrity;

/**
 * Told when a recorded checksum is checked.
 */
public interface Callback2 {
}
