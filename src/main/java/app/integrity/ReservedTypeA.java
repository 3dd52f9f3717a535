package app.integrity;

/**
 * Empty public class whose only member is the implicit constructor.
 */
public class ReservedTypeA {
}
