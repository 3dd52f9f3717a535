/*
 * Declares no methods, so implementing it adds nothing but the type.
 */
package app.integrity;

public interface Marker2 {
}
