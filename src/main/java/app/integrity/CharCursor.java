/*
 * Walks a string one UTF-16 code unit at a time from index zero. Callers must see hasMore return
 * true before each nextChar, because nextChar does no bounds check and would throw
 * StringIndexOutOfBoundsException past the end; hasNext, next and nextCodePoint only forward to
 * these two.
 */
package app.integrity;

public final class CharCursor {

    public final String text;
    public final int length;
    private int position = 0;

    public CharCursor(String s) {
        text = s;
        length = s.length();
    }

    public boolean hasMore() {
        return position < length;
    }

    public int nextChar() {
        char c = text.charAt(position);
        position++;
        return c & 0xFFFF;
    }

    public boolean hasNext() {
        return hasMore();
    }

    public int next() {
        return nextChar();
    }

    public int nextCodePoint() {
        return nextChar();
    }
}
