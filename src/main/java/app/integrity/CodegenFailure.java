/*
 * Unchecked exception type declaring no members of its own.
 */
package app.integrity;

public class CodegenFailure extends RuntimeException {
}
