package app.integrity;

/**
 * Empty public class; it declares no fields or methods.
 */
public class ReservedTypeC {
}
