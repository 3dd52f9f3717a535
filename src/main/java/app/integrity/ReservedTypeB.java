package app.integrity;

/**
 * Empty public class with nothing beyond its implicit constructor.
 */
public class ReservedTypeB {
}
