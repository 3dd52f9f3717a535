/*
 * Static helpers that strip unwanted characters from typed text with regular expressions, plus two
 * shared watcher instances that apply them to editable fields. Each pattern, prefix and
 * replacement is rebuilt from encoded literals on every call. The decimal, integer and phone
 * cleaners all end in cleanInput, which only accepts a bracketed character class.
 */
package com.nornedor.lib.inpututils;

import com.nornedor.lib.CommonUtils;
import com.nornedor.lib.StringUtils;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

public class InputUtils {

    /**
     * Neither watcher holds any fields, so one shared object can be attached to any number of
     * fields at once.
     */
    public static final PositiveDecimalTextWatcher positiveDecimalTextWatcherInstance = new PositiveDecimalTextWatcher();
    public static final PositiveIntTextWatcher positiveTextWatcherInstance = new PositiveIntTextWatcher();

    private static void logMessage(String message) {
        CommonUtils.d(AssetExtractor.decodeName("", (short) (KeySchedule.next() ^ 0xffffc3e7)) + message);
    }

    /**
     * Appends decoded text and the exception's toString to message, then sends the result through
     * the single-argument overload so it gets the common prefix.
     */
    private static void logMessage(String message, Exception exception) {
        StringBuilder builder = new StringBuilder().append(message);
        short key = (short) (RandomMixer.next() ^ 0xffffe8c2);
        short offset = (short) (RandomMixer.next() ^ 0xffff8812);
        // Decodes an obfuscated string at run time
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count;
        for (count = 0; cursor.hasNext(); count++) {
            int code = cursor.nextChar();
            Codec codec = Codec.forCode(code);
            codePoints[count] = codec.toChar((codec.offsetFor(code) - (key + count)) + offset);
        }

        logMessage(builder.append(new String(codePoints, 0, count)).append(exception.toString()).toString());
    }

    /**
     * Returns an empty string, not the input, when either argument is empty or blank. Otherwise
     * charClass must start with '[' and be at least three characters long. For "[0-9]" the index
     * is 0 and the length is 5, so "0-9]" is appended to a decoded prefix and every match of the
     * result is deleted. Something like "0-9" or "[]" fails this check.
     */
    public static String cleanInput(String input, String charClass) {
        if (StringUtils.isEmpty(input))
            return "";
        if (StringUtils.isBlank(charClass))
            return "";
        int i = charClass.indexOf('[');
        if (i == 0 && charClass.length() >= 3)
            return input.replaceAll((AssetExtractor.decodeLabel("", (short) (XorShiftRandom.nextInt() ^ 0x4f13)) + charClass.substring(1)), "");
        // Reached only when charClass fails the bracket check; the decoded message becomes the
        // exception text.
        String message;
        short key = (short) (SplitMixRandom.nextCachedInt() ^ 0x4196);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count;
        for (count = 0; cursor.hasNext(); count++) {
            int code = cursor.nextChar();
            Codec codec = Codec.forCode(code);
            codePoints[count] = codec.toChar(key + count + codec.offsetFor(code));
        }

        message = new String(codePoints, 0, count);

        throw new IllegalArgumentException(message);
    }

    /**
     * Null and empty input come back unchanged. The order is fixed: remove a decoded pattern, keep
     * one separator, strip characters through cleanInput, cut the decimals to maxDecimals, then
     * replace a decoded pattern with c.
     */
    public static String cleanInput_PositiveDecimal(String input, char c, int maxDecimals) {
        if (input == null)
            return input;
        if (input.length() == 0)
            return input;
        StringBuilder patternBuilder = new StringBuilder()
                .append(PayloadLoader.decodeText("\n", (short) (KeySchedule.next() ^ 0xffff90d0))).append(c);
        short key = (short) (KeySchedule.next() ^ 0xffffcc18);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count;
        for (count = 0; cursor.hasNext(); count++) {
            int code = cursor.nextChar();
            Codec codec = Codec.forCode(code);
            codePoints[count] = codec.toChar((codec.offsetFor(code) - (key + key + count)));
        }

        String separatorPattern = patternBuilder.append(new String(codePoints, 0, count)).toString();
        input = input.replaceAll((ReflectiveLoader.decodeRegex("", (short) (SplitMixRandom.nextCachedInt() ^ 0x29b7), (short) (SplitMixRandom.nextCachedInt() ^ 0x1b3e))), "");
        // replaceFirst has to run before the replaceAll below, or every separator match would be
        // deleted, including the one meant to stay.
        input = input.replaceFirst(separatorPattern, ZipPatcher.decodeReplacement("", (short) (RandomMixer.next() ^ 0xfffff101)));
        input = input.replaceAll(separatorPattern, "");
        input = cleanInput(input, IoUtils.unshiftString("", (short) (XorShiftRandom.nextInt() ^ 0x823), (short) (XorShiftRandom.nextInt() ^ 0x3c41)));
        if (maxDecimals >= 0) {
            short markerKey = (short) (RandomMixer.next() ^ 0xffff9123);
            short markerOffset = (short) (RandomMixer.next() ^ 0xffffb255);
            int[] markerCodePoints = new int["".length()];
            CharCursor markerCursor = new CharCursor("");
            int markerCount;
            for (markerCount = 0; markerCursor.hasNext(); markerCount++) {
                int code = markerCursor.nextChar();
                Codec codec = Codec.forCode(code);
                markerCodePoints[markerCount] = codec.toChar(markerKey + markerCount + codec.offsetFor(code) - markerOffset);
            }
            // k is -1 when the marker is absent and 0 when it starts the text; both skip the cut.
            int k = input.indexOf(new String(markerCodePoints, 0, markerCount));
            if (k > 0) {
                // With the marker at index 3 and maxDecimals 2, k becomes 6, so an 8-character
                // input keeps its first 6. With maxDecimals 0, k stays 3 and the marker and
                // everything after it are dropped.
                if (maxDecimals > 0)
                    k += 1 + maxDecimals;
                if (input.length() > k)
                    input = input.substring(0, k);
            }
        }
        input = input.replaceAll((AssetExtractor.decodeLabel("", (short) (SplitMixRandom.nextCachedInt() ^ 0x2697))), (new StringBuilder()).append(c).toString());
        return input;
    }

    /**
     * Passes -1, so the decimal cut is skipped.
     */
    public static String cleanInput_PositiveDecimal(String input, char c) {
        return cleanInput_PositiveDecimal(input, c, -1);
    }

    public static String cleanInput_PositiveInt(String input) {
        short key = (short) (RandomMixer.next() ^ 0xffffd355);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count;
        for (count = 0; cursor.hasNext(); count++) {
            int code = cursor.nextChar();
            Codec codec = Codec.forCode(code);
            codePoints[count] = codec.toChar(key + count + codec.offsetFor(code));
        }

        return cleanInput(input, new String(codePoints, 0, count));
    }

    /**
     * Blank input gives an empty string. A '+' at index 0 puts a decoded prefix in front, while
     * cleanInput still runs over the whole input, including that '+'.
     */
    public static String cleanInput_PhoneNumber(String input) {
        if (StringUtils.isBlank(input))
            return "";
        String prefix = "";
        int i = input.indexOf('+');
        if (i == 0) {
            short key = (short) (SplitMixRandom.nextCachedInt() ^ 0xf06);
            int[] codePoints = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int count;
            for (count = 0; cursor.hasNext(); count++) {
                int code = cursor.nextChar();
                Codec codec = Codec.forCode(code);
                codePoints[count] = codec.toChar(key + key + key + count + codec.offsetFor(code));
            }

            prefix = new String(codePoints, 0, count);
        }
        return prefix + cleanInput(input, IoUtils.shiftText("", (short) (RandomMixer.next() ^ 0xffffb9f4), (short) (RandomMixer.next() ^ 0xffff9659)));
    }
}
