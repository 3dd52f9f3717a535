/*
 * An unchecked exception type that adds nothing to RuntimeException; only its implicit no-argument
 * constructor exists.
 */
package app.integrity;

public class AssetRuntimeException extends RuntimeException {}
