/*
 * Splits a string into entries at File.pathSeparator and hands them out through the Enumeration
 * methods. The no-argument constructor reads a system property whose key is built at run time, and
 * both constructors go through setSource.
 */
package app.integrity;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class TokenEnumerator implements Enumeration {

    public TokenEnumerator() throws IllegalArgumentException {
        short code = (short) ZipPatcher.mask(SplitMixRandom.nextCachedInt(), 10611);
        int[] characters = new int["".length()];
        CharCursor iterator;
        int index = 0;

        for (iterator = new CharCursor(""); iterator.hasMore(); ++index) {
            int i = iterator.next();
            Codec codec = Codec.forCode(i);
            int ch = codec.shift(i);
            characters[index] = codec.unshift((code + index & ch) + (code + index | ch));
        }

        // A missing property yields null, which setSource rejects, so construction fails.
        String current = System.getProperty(new String(characters, 0, index));
        this.setSource(current);
    }

    public TokenEnumerator(String s) throws IllegalArgumentException {
        this.setSource(s);
    }

    @Override
    public boolean hasMoreElements() {
        return this.tokenizer.hasMoreElements();
    }

    public StringTokenizer tokenizer;

    public void setSource(String s) throws IllegalArgumentException {
        if (s == null)
            throw new IllegalArgumentException();

        // StringTokenizer skips empty entries, so "a::b" yields "a" then "b" with ':' as the
        // separator.
        tokenizer = new StringTokenizer(s, File.pathSeparator);
    }

    @Override
    public String nextElement() {
        // Past the last entry this throws NoSuchElementException.
        return tokenizer.nextToken();
    }
}
