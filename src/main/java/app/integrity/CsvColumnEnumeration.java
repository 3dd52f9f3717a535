/*
 * Collects the distinct last fields of lines that split into exactly six fields, then hands them
 * out one at a time through the Enumeration interface. Both constructors end in load, which
 * rebuilds the set and the iterator that hasMoreElements and nextElement read. The default path
 * and the separator used to split each line are built one character at a time, by shifting code
 * points with a run-time key.
 */
package app.integrity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Enumerates the distinct sixth fields of the six-field lines of a file.
 */
public class CsvColumnEnumeration implements Enumeration {

    /**
     * Because this is a HashSet, duplicate fields collapse to one entry, and the iteration order
     * is unspecified.
     */
    public HashSet<String> values;
    /**
     * Replaced at the end of each load, so it always walks the most recently built set.
     */
    public Iterator<String> iterator;

    public CsvColumnEnumeration() throws FileNotFoundException, IOException {
        // The default path comes from shifting each character's index down by twice this key plus
        // its position, and that file is then loaded.
        short key = (short) ArithOps2.xor(RandomMixer.nextLong(), -22679);
        int[] pathChars = new int["".length()];
        CharCursor pathIterator = new CharCursor("");
        int pathLength = 0;
        while (pathIterator.hasNext()) {
            int codePoint = pathIterator.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            int index = codec.toIndex(codePoint);
            int doubledKey = ArithHelper.sum(key, key);
            // (doubledKey & pathLength) + (doubledKey | pathLength) equals doubledKey +
            // pathLength, so the index drops by 2*key plus the position, and the codec wraps the
            // result.
            pathChars[pathLength] = codec.fromIndex(index - ((doubledKey & pathLength) + (doubledKey | pathLength)));
            // (n & 1) + (n | 1) equals n + 1, so this moves to the next position.
            pathLength = (pathLength & 1) + (pathLength | 1);
        }
        String path = new String(pathChars, 0, pathLength);
        this.load(new File(path));
    }

    public CsvColumnEnumeration(File storageDefinition) throws FileNotFoundException, IOException {
        this.load(storageDefinition);
    }

    @Override
    public boolean hasMoreElements() {
        return this.iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return this.iterator.next();
    }

    /**
     * @param filename File to read
     * @throws FileNotFoundException If file does not exist
     * @throws IOException           If something bad happen while reading the file
     */
    public void load(File filename) throws FileNotFoundException, IOException {
        // A null file is reported as not found before any reader is opened.
        if (filename == null) {
            throw new FileNotFoundException();
        }

        // A fresh set means that calling load a second time discards what the first call
        // collected.
        this.values = new HashSet<String>();

        // Open file
        try (FileReader fr = new FileReader(filename); BufferedReader br = new BufferedReader(fr)) {
            String line;
            while ((line = br.readLine()) != null) {
                // After its first call, nextInt returns a cached value, so key and offset come out
                // the same for every line.
                int seed = XorShiftRandom.nextInt();
                // (seed | 7598) & (~seed | ~7598) is seed XOR 7598, truncated to 16 bits.
                short key = (short) ((seed | 0x1dae) & (~seed | ~7598));
                int offsetSeed = XorShiftRandom.nextInt();
                // This is offsetSeed XOR 30134, truncated to 16 bits.
                short offset = (short) (~30134 & offsetSeed | ~offsetSeed & 0x75b6);
                int[] separatorChars = new int["".length()];
                CharCursor separatorIterator = new CharCursor("");
                int separatorLength = 0;
                while (separatorIterator.hasNext()) {
                    int codePoint = separatorIterator.nextCodePoint();
                    Codec codec = Codec.forCodePoint(codePoint);
                    int index = codec.toIndex(codePoint);
                    int sum = ArithOps.add(key, separatorLength) + index;
                    int carry = offset;
                    // adds offset to sum through carries
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    // Each separator character is its index plus key, position and offset, wrapped
                    // into range by the codec.
                    separatorChars[separatorLength] = codec.fromIndex(sum);
                    separatorLength = ArithHelper.sum(separatorLength, 1);
                }
                // String.split reads the separator as a regular expression and drops trailing
                // empty fields, so a line whose sixth field is empty yields fewer than six parts
                // and is skipped.
                String[] data = line.split(new String(separatorChars, 0, separatorLength));
                /*
                 * Keep the sixth field of six-field lines
                 */
                if (data.length == 6) {
                    values.add(data[5]);
                }
            }
        }

        // Load an iterator over the set
        this.iterator = this.values.iterator();
    }

}
