/*
 * Validates bank account input either as an IBAN checked by iban4j or as a 20-digit account code
 * whose two control digits are recomputed with getDigit. validate picks the branch by text length
 * and passes a code for each outcome to handleValidatorResult. calculateCCCToIBAN turns such a
 * 20-digit code into an IBAN by prepending what calculateChecksum returns, which chains mod-97
 * steps through getSpecialMod over a ten-character account number from getNormalizedAccountNumber.
 * Several fixed strings are produced at runtime by the app.integrity helpers instead of being
 * written as literals.
 */
package com.nornedor.validator;

import android.view.View;

import com.nornedor.lib.StringUtils;

import app.integrity.SplitMixRandom;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ReflectiveLoader;

import org.iban4j.IbanFormatException;
import org.iban4j.IbanUtil;
import org.iban4j.InvalidCheckDigitException;
import org.iban4j.UnsupportedCountryException;

/**
 * Validates an IBAN or a bank account number.
 */
public class IDKAccountValidator extends IDKValidator {

    private static final int EMPTY = 0;
    /**
     * Texts strictly longer than this go to the IBAN branch of validate, so a text of exactly 23
     * characters is still treated as an account code.
     */
    private static final int MIN_IBAN_LENGTH = 23;
    /**
     * Exact length required of an account code: 4 bank, 4 office, 2 control and 10 account digits.
     */
    private static final int MIN_ACCOUNT_LENGTH = 20;

    private static final String SPAIN_COUNTRY_CODE = "";
    private static final String IBAN_CTE = "";
    private static final String DIGIT_CTE = "00";
    private static final String EMPTY_STRING = "";
    private static final String SPACE = " ";
    private static final int SPECIAL_MOD = 97;
    private static final int NORMALIZE_ACCOUNT_NUMBER = 10;


    public IDKAccountValidator() {
        super();
    }

    public IDKAccountValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(View view) {
        boolean result = false;
        // Starts as the generic failure code, so a null text and every caught exception report
        // 20001.
        int code = 20001;
        String text = getTextFromView(view);

        if (text != null) {
            try {
                if (text.length() > MIN_IBAN_LENGTH) {
                    // longer values are treated as an IBAN
                    IbanUtil.validate(text);
                    // IbanUtil.validate signals an invalid IBAN by throwing, so reaching this line
                    // means the text passed.
                    result = true;
                    code = 1;
                } else {
                    // A short text must start with a digit. An empty text makes charAt(0) throw
                    // StringIndexOutOfBoundsException, which the catch turns into 20001.
                    if ((text.charAt(0) >= '0') && (text.charAt(0) <= '9')) {
                        // A runtime-built substring is removed from the text before
                        // validateEntityAccount applies its 20-character rule.
                        result = validateEntityAccount(text.replace(ReflectiveLoader.decodeWithKey("",
                                (short) (RandomMixer.nextMixed() ^ 0xffffcecd)), EMPTY_STRING));
                        code = 1;
                    } else {
                        result = false;
                        code = 20002;
                    }
                    // A well-formed but wrong account code reports 20002, distinct from the 20001
                    // used for null text and exceptions.
                    if (!result) {
                        code = 20002;
                    }
                }
            } catch (IbanFormatException | InvalidCheckDigitException | UnsupportedCountryException | StringIndexOutOfBoundsException | NumberFormatException e) {
                // NumberFormatException can come from parsing a non-digit control or account
                // character, and StringIndexOutOfBoundsException from input that is too short.
                code = 20001;
                result = false;
            }
        }
        handleValidatorResult(result, view, code, null);
        return result;
    }

    /**
     * Checks if the account is valid.
     *
     * @param accountCode the 20-digit account code
     * @return false if its invalid or empty.
     */
    public static Boolean validateEntityAccount(String accountCode) {
        if (StringUtils.isEmpty(accountCode)) {
            return false;
        }
        // Anything other than exactly 20 characters is rejected here, and the fixed substring
        // offsets below depend on that length.
        if (accountCode.length() != MIN_ACCOUNT_LENGTH) {
            return false;
        }
        String bankAccountCode = accountCode.substring(0, 4);
        String offices = accountCode.substring(4, 8);
        String control = accountCode.substring(8, 10);
        String accountNumber = accountCode.substring(10, 20);

        // The first control digit is computed over a runtime-built leading part followed by the 8
        // bank and office digits. The second is computed over the 10 account digits.
        StringBuilder result = new StringBuilder();

        short randomKey = (short) (KeySchedule.nextKey() ^ 0xffff8ec3);
        int[] encodedData = new int["".length()];
        int encodedIndex = EMPTY;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {

            int codePoint = cursor.next();
            Codec codec = Codec.forCode(codePoint);
            int obfIndex = codec.toIndex(codePoint);
            encodedData[encodedIndex] = codec.fromIndex(obfIndex - (randomKey + randomKey + randomKey + encodedIndex));

            encodedIndex++;
        }

        result.append(new String(encodedData, 0, encodedIndex));
        result.append(bankAccountCode);
        result.append(offices);

        // Each control character is parsed as one digit, so a non-digit throws
        // NumberFormatException, which validate catches.
        return (getDigit(result.toString()) == Integer.parseInt(String.valueOf(control.charAt(0)))) && (getDigit(accountNumber) == Integer.parseInt(String.valueOf(control.charAt(1))));
    }

    /**
     * Gets the control digit for a ten-digit part of an account.
     *
     * @param accountNumber the ten digits to check.
     * @return The final control digit.
     */

    public static int getDigit(String accountNumber) {
        // Weight i equals 2 to the power i modulo 11; for example 16 mod 11 gives the fifth
        // weight, 5.
        Integer[] vconstantValues = {1, 2, 4, 8, 5, 10, 9, 7, 3, 6};

        Integer value = 0;
        // Needs at least ten digit characters. Fewer throw StringIndexOutOfBoundsException, a
        // non-digit throws NumberFormatException, and characters past the tenth are ignored.
        for (int i = 0; i <= 9; i++) {
            value = value + (Integer.parseInt(String.valueOf(accountNumber.charAt(i))) * vconstantValues[i]);
        }
        // Example: "0000000001" gives a weighted sum of 1 × 6 = 6, so 11 - 6 = 5. A sum divisible
        // by 11 yields 11, mapped to 0 below, and a remainder of 1 yields 10, mapped to 1, so the
        // result is always 0 to 9.
        value = 11 - (value % 11);

        if (value == 11) {
            value = 0;
        } else if (value == 10) {
            value = 1;
        }

        return value;
    }

    /**
     * Calculates the IBAN prefix for an account from its parts:
     * bankCode: 4 digits
     * officeCode: 4 digits
     * checkDigit: 2 digits
     * accountNumber: 10 digits
     *
     * @param bnkCode bank code
     * @param ofcCode office code
     * @param ckDigit check digits
     * @param accNumber account number
     * @return the IBAN prefix, or an empty string if any part is empty
     */
    public static String calculateChecksum(String bnkCode, String ofcCode, String ckDigit, String accNumber) {
        if (StringUtils.isEmpty(accNumber) || StringUtils.isEmpty(bnkCode) || StringUtils.isEmpty(ofcCode) || StringUtils.isEmpty(ckDigit)) {
            return EMPTY_STRING;
        }

        // Forces the account number to ten characters before it is split into its first 2 and last
        // 8 characters.
        accNumber = getNormalizedAccountNumber(accNumber);
        // The remainder modulo 97 is taken in steps so each Long.parseLong input stays short:
        // first the 8 bank and office digits, then that remainder with the check digits and 2
        // account digits, then that remainder with the last 8 account digits and a runtime-built
        // suffix. Putting a remainder in place of the digits it came from leaves the value modulo
        // 97 unchanged; for example "12345678" leaves 3. The check value is 98 minus the final
        // remainder, so it lies between 2 and 98.
        String controlCode = String.valueOf(98 - (Long.parseLong(getSpecialMod(getSpecialMod(getSpecialMod(bnkCode + ofcCode) + ckDigit + accNumber.substring(0, 2)) + accNumber.substring(2)
                + ReflectiveLoader.decodeWithKeys("", (short) (XorShiftRandom.nextInt() ^ 0x5549), (short) (XorShiftRandom.nextInt() ^ 0x3e35))))));

        // A final remainder from 89 to 96 leaves a one-digit value from 2 to 9.
        if (controlCode.length() == 1) {
            // controlCode should be two digits, so pad it
            short randomKey = (short) (XorShiftRandom.nextInt() ^ 0x578f);
            int[] encodedData = new int["".length()];
            int encodedIndex = EMPTY;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {

                int codePoint = cursor.next();
                Codec codec = Codec.forCode(codePoint);
                int obfIndex = codec.toIndex(codePoint);
                encodedData[encodedIndex] = codec.fromIndex(obfIndex - (randomKey + encodedIndex));

                encodedIndex++;
            }
            controlCode = new String(encodedData, 0, encodedIndex) + controlCode;
        }
        short randomKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x6799);
        short randomKey2 = (short) (SplitMixRandom.nextCachedInt() ^ 0x505f);
        int[] encodedData = new int[" /".length()];
        int encodedIndex = EMPTY;
        for (CharCursor cursor = new CharCursor(" /"); cursor.hasNext(); ) {

            int codePoint = cursor.next();
            Codec codec = Codec.forCode(codePoint);
            int obfIndex = codec.toIndex(codePoint);
            encodedData[encodedIndex] = codec.fromIndex(obfIndex - (randomKey + encodedIndex) - randomKey2);

            encodedIndex++;
        }
        // Returns a runtime-built prefix followed by the check value, and calculateCCCToIBAN puts
        // this in front of the 20-digit code.
        return new String(encodedData, 0, encodedIndex) + controlCode;
    }



    /**
     * Converts a CCC code to IBAN. Notice that CCC should be given with the following length always:
     * bankCode: 4 digits
     * officeCode: 4 digits
     * checkDigit: 2 digits
     * accountNumber: 10 digits
     *
     * @param ccc the 20-digit account code
     * @return IBAN with all digits, ccc unchanged if it does not have 20 characters.
     */
    public static String calculateCCCToIBAN(String ccc) {
        // ccc must not be null because length() is called on it directly. Any length other than 20
        // is returned as given.
        String iban = ccc;

        if (ccc.length() == MIN_ACCOUNT_LENGTH) {
            String bankcode = ccc.substring(0, 4);
            String officeCode = ccc.substring(4, 8);
            String checksum = ccc.substring(8, 10);
            String accountNumber = ccc.substring(10, 20);

            iban = calculateChecksum(bankcode, officeCode, checksum, accountNumber) + ccc;
        }


        return iban;
    }

    private static String getSpecialMod(String value) {
        // The input must fit in a long. The remainder comes back without a leading zero, for
        // example 5 rather than 05, which keeps the numeric value when it is later placed in front
        // of more digits.
        return String.valueOf(Long.parseLong(value) % SPECIAL_MOD);
    }

    private static String getNormalizedAccountNumber(String value) {
        // Keep the last NORMALIZE_ACCOUNT_NUMBER characters, or left-pad shorter values up to that length
        if (value.length() > NORMALIZE_ACCOUNT_NUMBER) {
            // Example: "123456789012" keeps "3456789012".
            value = value.substring(value.length() - NORMALIZE_ACCOUNT_NUMBER);
        } else if (value.length() < NORMALIZE_ACCOUNT_NUMBER) {
            // One runtime-built piece is prepended for each missing character, so "12345" gets 5
            // pieces in front of it.
            int elements = NORMALIZE_ACCOUNT_NUMBER - value.length();
            String accumulate = EMPTY_STRING;
            for (int i = 0; i < elements; i++) {
                short randomKey = (short) (KeySchedule.nextKey() ^ 0xffff8635);
                short randomKey2 = (short) (KeySchedule.nextKey() ^ 0xffffdd8e);
                int[] encodedData = new int["".length()];
                int encodedIndex = EMPTY;
                for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {

                    int codePoint = cursor.next();
                    Codec codec = Codec.forCode(codePoint);
                    int obfIndex = codec.toIndex(codePoint);
                    encodedData[encodedIndex] = codec.fromIndex(randomKey + encodedIndex + obfIndex - randomKey2);

                    encodedIndex++;
                }
                accumulate = new String(encodedData, 0, encodedIndex) + accumulate;
            }
            value = accumulate + value;
        }
        return value;

    }
}
