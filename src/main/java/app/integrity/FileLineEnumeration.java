/*
 * Reads a text file line by line and splits each line on a separator decoded at runtime. It keeps
 * the eighth field, minus its first character, whenever that field starts with a prefix decoded at
 * runtime. Kept values go into a HashSet, so duplicates collapse and enumeration order is
 * unspecified. Both constructors call load before hasMoreElements or nextElement can be used;
 * calling load again replaces the set and restarts the iterator.
 */
package app.integrity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class FileLineEnumeration implements Enumeration {

    public HashSet<String> lines;
    public Iterator<String> iterator;

    public FileLineEnumeration() {
        // The default path comes from ZipPatcher.decodeText, seeded from XorShiftRandom via
        // ReflectiveLoader.rotate.
        load(ZipPatcher.decodeText("", (short) ReflectiveLoader.rotate(XorShiftRandom.nextInt(), 6706)));
    }


    public FileLineEnumeration(String path){
        this.load(path);
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return iterator.next();
    }

    public void load(String path) {
        lines = new HashSet<String>();

        try {
            File freader = new File(path);
            if ( freader == null){
                throw new FileNotFoundException();
            }

            // Try-with-resources closes both readers even if reading a line throws.
            try (FileReader fileReader = new FileReader(freader);
                 BufferedReader bReader = new BufferedReader(fileReader)){

                String line;
                while( (line=bReader.readLine()) != null){
                    // Separator and prefix are rebuilt for every line, pulling fresh values from
                    // KeySchedule and XorShiftRandom each time.
                    short separatorKey = (short) ZipPatcher.mix(KeySchedule.nextValue(), -471);
                    short separatorMask = (short) (KeySchedule.nextValue() ^ 0xffffadf2);
                    int[] separatorChars = new int["".length()];
                    CharCursor separatorCursor = new CharCursor("");
                    int separatorLength = 0;
                    while (separatorCursor.hasMore()) {
                        int ch = separatorCursor.nextChar();
                        Codec codec = Codec.forCode(ch);
                        separatorChars[separatorLength] = codec.toChar(codec.toCode(ch) - KeyMath.offset(separatorKey, separatorLength) - separatorMask);
                        separatorLength++;
                    }
                    // String.split treats the separator as a regular expression and drops trailing
                    // empty fields.
                    String[] elements = line.split(new String(separatorChars, 0, separatorLength));
                    // Index 7 is the eighth field, so lines with fewer than eight fields are
                    // skipped.
                    if( elements.length<8 ) continue;
                    String chunk = elements[7];
                    short prefixKey = (short) ZipPatcher.mix(XorShiftRandom.nextInt(), 23982);
                    short prefixMask = (short) ZipPatcher.mix(XorShiftRandom.nextInt(), 26321);
                    int[] prefixChars = new int["".length()];
                    CharCursor prefixCursor = new CharCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasMore()) {
                        int ch = prefixCursor.nextChar();
                        Codec codec = Codec.forCode(ch);
                        int code = codec.toCode(ch);
                        prefixChars[prefixLength] = codec.toChar(ReflectiveLoader.add(prefixKey, prefixLength) + code - prefixMask);
                        prefixLength++;
                    }
                    String startElement = new String(prefixChars, 0, prefixLength);
                    if( chunk.startsWith(startElement) ){
                        // substring(1) drops the field's first character, so a field "/lib" is
                        // stored as "lib".
                        lines.add(elements[7].substring(1));
                    }
                }
            }

        }catch(Throwable t){
            // A file that cannot be read leaves the lines collected so far
        }
        // The iterator is built even after a failure. An unreadable file yields an empty set, so
        // hasMoreElements returns false and nextElement throws NoSuchElementException.
        iterator = lines.iterator();
    }
}
