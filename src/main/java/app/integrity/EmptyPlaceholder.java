/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package app.integrity;

public class EmptyPlaceholder {}
