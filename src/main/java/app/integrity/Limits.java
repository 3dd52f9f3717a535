/*
 * Final holder of two private integer constants, a maximum length and a type count.
 */
package app.integrity;

public final class Limits {
    private static final int MAX_LENGTH = 16384;
    private static final int TYPE_COUNT = 3;
}
