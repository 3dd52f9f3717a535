/*
 * Holds two mutable public strings, with no equality or hashing defined.
 */
package app.integrity;

public class StringPair {

    public String first, second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
