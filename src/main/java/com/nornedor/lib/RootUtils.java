/*
 * Checks whether a named file exists in any of a set of directories, with the name and every
 * directory rebuilt at run time from encoded character strings. isDeviceRooted decodes the name
 * and hands it to findBinary. findBinary asks getPathList for the directory set and tests each
 * directory joined with the name on the file system. getPathList gathers eight fixed directories,
 * then adds every piece of one environment variable's value, split by a decoded separator. Nothing
 * is cached between calls, so each call decodes and probes again.
 */
package com.nornedor.lib;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class RootUtils {

    public static boolean isDeviceRooted() {
        // The decode key is KeySchedule.seed() XORed with a constant and cut to 16 bits by the
        // short cast; the result is true if the decoded name exists in at least one directory.
        return findBinary(ReflectiveLoader.decode("", (short) (KeySchedule.seed() ^ 0x5166)));
    }

    /**
     * Builds each candidate path by plain concatenation with no separator added, e.g. "dir/" +
     * "name" gives "dir/name" but "dir" + "name" gives "dirname". Stops at the first hit; the
     * set's iteration order is unspecified, which doesn't change the result because any hit
     * returns true.
     */
    private static boolean findBinary(String binaryName) {
        boolean found = false;
        for (String where : getPathList()) {
            if (new File(where + binaryName).exists()) {
                found = true;
                break;
            }
        }
        return found;
    }

    private static Set<String> getPathList() {
        // each block below decodes one obfuscated directory string
        short path1Key = (short) (RandomMixer.seed() ^ 0xffffcb7c);
        // Each block decodes one string: every unit the CharCursor yields is turned into a value
        // by its Codec, shifted by the key plus its own index, then turned back into a character.
        // For example, with key 5 the unit at index 2 is shifted by 7. The array is sized by the
        // source length, and the filled count is kept in path1Length, which the String constructor
        // uses.
        int[] path1Codes = new int["".length()];
        CharCursor path1Cursor = new CharCursor("");
        int path1Length = 0;
        while (path1Cursor.hasNext()) {
            int ch = path1Cursor.next();
            Codec codec = Codec.of(ch);
            // The shift here is key + index + value. Other blocks count the key two or three
            // times, or subtract instead of adding, so each string has its own formula.
            path1Codes[path1Length] = codec.toChar(path1Key + path1Length + codec.toValue(ch));
            path1Length++;
        }
        String path1 = new String(path1Codes, 0, path1Length);

        short path2Key = (short) (XorShiftRandom.seed() ^ 0x40be);
        int[] path2Codes = new int["".length()];
        CharCursor path2Cursor = new CharCursor("");
        int path2Length = 0;
        while (path2Cursor.hasNext()) {
            int ch = path2Cursor.next();
            Codec codec = Codec.of(ch);
            // The key is counted three times, e.g. key 10 at index 0 gives a shift of 30.
            path2Codes[path2Length] = codec.toChar(path2Key + path2Key + path2Key + path2Length + codec.toValue(ch));
            path2Length++;
        }
        String path2 = new String(path2Codes, 0, path2Length);

        // path3 and path7 use helper decoders that take one or two keys instead of an inline loop.
        String path3 = IoUtils.decode("", (short) (RandomMixer.seed() ^ 0xffff8da6),
                (short) (RandomMixer.seed() ^ 0xffffe222));

        short path4Key = (short) (RandomMixer.seed() ^ 0xffff83a7);
        int[] path4Codes = new int["".length()];
        CharCursor path4Cursor = new CharCursor("");
        int path4Length = 0;
        while (path4Cursor.hasNext()) {
            int ch = path4Cursor.next();
            Codec codec = Codec.of(ch);
            path4Codes[path4Length] = codec.toChar(path4Key + path4Key + path4Length + codec.toValue(ch));
            path4Length++;
        }
        String path4 = new String(path4Codes, 0, path4Length);

        short path5Key = (short) (XorShiftRandom.seed() ^ 0x7d65);
        int[] path5Codes = new int["".length()];
        CharCursor path5Cursor = new CharCursor("");
        int path5Length = 0;
        while (path5Cursor.hasNext()) {
            int ch = path5Cursor.next();
            Codec codec = Codec.of(ch);
            // Subtracting reverses the direction: the result is value minus (2·key + index).
            path5Codes[path5Length] = codec.toChar(codec.toValue(ch) - (path5Key + path5Key + path5Length));
            path5Length++;
        }
        String path5 = new String(path5Codes, 0, path5Length);

        short path6Key = (short) (KeySchedule.seed() ^ 0x27);
        short path6Offset = (short) (KeySchedule.seed() ^ 0x1fac);
        int[] path6Codes = new int["".length()];
        CharCursor path6Cursor = new CharCursor("");
        int path6Length = 0;
        while (path6Cursor.hasNext()) {
            int ch = path6Cursor.next();
            Codec codec = Codec.of(ch);
            // Adds a second 16-bit value, path6Offset, on top of the key and the index.
            path6Codes[path6Length] = codec.toChar(path6Key + path6Length + codec.toValue(ch) + path6Offset);
            path6Length++;
        }
        String path6 = new String(path6Codes, 0, path6Length);

        String path7 = ZipPatcher.decode("", (short) (SplitMixRandom.seed() ^ 0xfffff6c4));

        short path8Key = (short) (RandomMixer.seed() ^ 0xffff8244);
        short path8Offset = (short) (RandomMixer.seed() ^ 0xffffec38);
        int[] path8Codes = new int["".length()];
        CharCursor path8Cursor = new CharCursor("");
        int path8Length = 0;
        while (path8Cursor.hasNext()) {
            int ch = path8Cursor.next();
            Codec codec = Codec.of(ch);
            path8Codes[path8Length] = codec.toChar(codec.toValue(ch) - (path8Key + path8Length) - path8Offset);
            path8Length++;
        }

        // A HashSet drops duplicate directories, so each directory is probed once.
        Set<String> pathList = new HashSet<>(Arrays.asList(
                path1,
                path2,
                path3,
                path4,
                path5,
                path6,
                path7,
                new String(path8Codes, 0, path8Length)));

        // Decodes the name of an environment variable whose value supplies more directories.
        short envKey = (short) (XorShiftRandom.seed() ^ 0x6649);
        short envOffset = (short) (XorShiftRandom.seed() ^ 0x7a78);
        int[] envCodes = new int["".length()];
        CharCursor envCursor = new CharCursor("");
        int envLength = 0;
        while (envCursor.hasNext()) {
            int ch = envCursor.next();
            Codec codec = Codec.of(ch);
            envCodes[envLength] = codec.toChar(envKey + envLength + codec.toValue(ch) - envOffset);
            envLength++;
        }
        // split treats the decoded separator as a regular expression, and the resulting pieces
        // join the fixed directories in the same set.
        pathList.addAll(Arrays.asList(System.getenv(new String(envCodes, 0, envLength))
                .split(AssetExtractor.decode("", (short) (RandomMixer.seed() ^ 0xffffe2aa)))));
        return pathList;
    }

}
