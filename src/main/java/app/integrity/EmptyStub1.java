/*
 * Declares an empty public class with only the default constructor.
 */
package app.integrity;

public class EmptyStub1 {
}
