/*
 * Decides whether a view's text is a phone number. validate first runs the inherited
 * required-field check, and only for non-blank text does it call isPhoneNumber, then reports the
 * outcome through handleValidatorResult. isPhoneNumber trims the text, strips a fixed sequence of
 * decoded patterns from it, and accepts it if the cleaned text starts with any one of four decoded
 * prefixes. Each pattern and prefix is rebuilt at call time from a literal and keys drawn from the
 * app.integrity generators.
 */
package com.nornedor.validator;

import android.view.View;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;

/**
 * Validates if a text input has content that matches a phone number, used when expected input has to be a phone number.
 */
public class IDKMobilePhoneValidator extends IDKRequiredValidator {

    private static final String CLOSED_PARENTHESES = ")";
    private static final String DASH = "-";
    /**
     * Replacement used by every stripping step, so each matched pattern is deleted rather than
     * swapped for other text.
     */
    private static final String EMPTY = "";
    private static final String OPEN_PARENTHESES = "(";
    private static final String PLUS = "+";
    private static final String SEVEN = "7";
    private static final String SIX = "6";
    private static final String SLASH = "/";
    private static final String SPACE = " ";
    private static final String ZERO = "00";

    /**
     * Creates a new instance of IDKMobilePhoneValidator.
     */
    public IDKMobilePhoneValidator() {
    }

    /**
     * Creates a new instance of IDKMobilePhoneValidator with a given custom error message.
     *
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKMobilePhoneValidator(String customErrorMessage) {
        // A message stored here makes handleValidatorResult show it for any failure instead of
        // decoding an error code.
        super(customErrorMessage);
    }

    @Override
    public boolean validate(View v) {
        // The parent has already marked a blank field on the view with code 70001, and returning
        // early keeps that message from being overwritten.
        boolean isValid = super.validate(v);

        if (!isValid) { // If the validation has not been successful return
            return isValid;
        }

        String requiredInput = getTextFromView(v);
        isValid = isPhoneNumber(requiredInput);

        // Code 1 stands for success and 50002 for an invalid number; no format arguments are
        // passed, so the decoded message takes none.
        handleValidatorResult(isValid, v, isValid ? 1 : 50002, null);
        return isValid;
    }

    /**
     * Validates if a String is a phone number.
     *
     * @param phoneNumber The phone number to validate.
     *
     * @return Whether the phone number is valid.
     */
    public boolean isPhoneNumber(String phoneNumber) {
        // A NumberFormatException raised while building or matching any pattern ends the check
        // with false instead of reaching validate.
        try {
            // Remove each decoded pattern from the number
            phoneNumber = phoneNumber.trim();
            // replaceAll reads its pattern as a regular expression, while the later replace calls
            // match their patterns literally. Each step works on the previous step's output, so
            // reordering them can change the result.
            phoneNumber = phoneNumber.replaceAll(
                    PayloadLoader.decodeText("", (short) (RandomMixer.nextMixed() ^ 0xffffd4da)), EMPTY);

            phoneNumber =
                    phoneNumber.replace(PayloadLoader.decodeLabel("]", (short) (SplitMixRandom.nextCachedInt() ^ 0x3eab)),
                            EMPTY);
            phoneNumber =
                    phoneNumber.replace(ReflectiveLoader.decodeRange("", (short) (RandomMixer.nextMixed() ^ 0xfffffeaf),
                            (short) (RandomMixer.nextMixed() ^ 0xffffb655)), EMPTY);
            {
                short key =
                        (short) (SplitMixRandom.nextCachedInt() ^ 0x7c14);
                // Each character's code is reduced by key plus its position. With key k, the
                // character at index 2 is shifted by k + 2, so equal characters decode differently
                // at different positions.
                int[] codes = new int[";".length()];
                CharCursor cursor =
                        new CharCursor(";");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Codec codec = Codec.forCode(ch);
                    codes[index] = codec.charOf(codec.codeOf(ch) - (key + index));
                    index++;
                }
                phoneNumber =
                        phoneNumber.replace(new String(codes, 0, index), EMPTY);
            }
            {
                // Same position-shifted scheme as above, with keyOffset subtracted as well, so
                // both values must come from the generator in this order.
                short key =
                        (short) (XorShiftRandom.nextInt() ^ 0x4e16);
                short keyOffset =
                        (short) (XorShiftRandom.nextInt() ^ 0x4201);
                int[] codes = new int["".length()];
                CharCursor cursor =
                        new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Codec codec = Codec.forCode(ch);
                    codes[index] = codec.charOf(codec.codeOf(ch) - (key + index) - keyOffset);
                    index++;
                }
                phoneNumber =
                        phoneNumber.replace(new String(codes, 0, index), EMPTY);
            }
            phoneNumber =
                    phoneNumber.replace(ZipPatcher.decodeString("", (short) (XorShiftRandom.nextInt() ^ 0x3b48),
                            (short) (XorShiftRandom.nextInt() ^ 0x41f8)), EMPTY);

            // The number is valid if it starts with one of the accepted prefixes
            {
                // Here the key is counted three times; the character at index 1 is shifted down by
                // 3k + 1.
                short key =
                        (short) (XorShiftRandom.nextInt() ^ 0x5fb);
                int[] codes = new int["".length()];
                CharCursor cursor =
                        new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Codec codec = Codec.forCode(ch);
                    codes[index] = codec.charOf(codec.codeOf(ch) - (key + key + key + index));
                    index++;
                }
                // The prefixes are tried in turn, and the first match accepts the number. Only
                // when all three earlier prefixes miss does the result of the last test decide.
                if (!phoneNumber.startsWith(new String(codes, 0, index))) {
                    short secondKey =
                            (short) (SplitMixRandom.nextCachedInt() ^ 0x7fae);
                    int[] secondCodes = new int["".length()];
                    CharCursor secondCursor =
                            new CharCursor("");
                    int secondIndex = 0;
                    while (secondCursor.hasNext()) {
                        int ch = secondCursor.nextChar();
                        Codec codec = Codec.forCode(ch);
                        // This decode adds the key and position instead of subtracting them.
                        secondCodes[secondIndex] = codec.charOf(secondKey + secondIndex + codec.codeOf(ch));
                        secondIndex++;
                    }
                    if (!phoneNumber.startsWith(new String(secondCodes, 0, secondIndex))) {
                        if (!phoneNumber.startsWith(AssetExtractor.decodeName("", (short) (KeySchedule.nextScheduled() ^ 0xffffa093)))) {
                            short lastKey =
                                    (short) (RandomMixer.nextMixed() ^ 0xffff9363);
                            short lastKeyOffset =
                                    (short) (RandomMixer.nextMixed() ^ 0xffffe066);
                            int[] lastCodes = new int["".length()];
                            CharCursor lastCursor =
                                    new CharCursor("");
                            int lastIndex = 0;
                            while (lastCursor.hasNext()) {
                                int ch = lastCursor.nextChar();
                                Codec codec = Codec.forCode(ch);
                                // Subtracts key plus position, then adds lastKeyOffset back.
                                lastCodes[lastIndex] = codec.charOf((codec.codeOf(ch) - (lastKey + lastIndex)) + lastKeyOffset);
                                lastIndex++;
                            }
                            return phoneNumber.startsWith(new String(lastCodes, 0, lastIndex));
                        }

                        // Reached when the third prefix matched.
                        return true;
                    }

                    // Reached when the second prefix matched.
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }

        // Reached when the first prefix matched.
        return true;
    }
}
