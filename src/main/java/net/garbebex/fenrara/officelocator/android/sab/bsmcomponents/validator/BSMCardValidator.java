/*
 * Validates a card number typed into a BSMStandardField with the Luhn checksum. When the check
 * fails, it sets a translated invalid-number error on the field. The view-only overload takes the
 * field text, strips whatever matches a pattern built at run time, and passes the result to the
 * two-argument overload. Two public regular expressions are also assembled once, in a static
 * initializer, when the class loads.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.validator;

import android.view.View;

import com.nornedor.validator.IDKRequiredValidator;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMStandardField;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;

public class BSMCardValidator extends IDKRequiredValidator {

    /**
     * Both constants are final and assigned only in the static block below, so they stay fixed for
     * the life of the class.
     */
    public static final String REGEX_VISA;
    public static final String REGEX_MASTERCARD;

    static {
        // Build the patterns from their encoded form
        short visaKey = (short) (XorShiftRandom.key() ^ 0x4f51);
        int[] visaCodePoints = new int["".length()];
        CharCursor visaCursor = new CharCursor("");
        int visaCount = 0;
        while (visaCursor.hasNext()) {
            int current = visaCursor.next();
            Codec codec = Codec.of(current);
            visaCodePoints[visaCount] = codec.encode(visaKey + visaKey + visaKey + visaCount + codec.decode(current));
            visaCount++;
        }
        REGEX_VISA = new String(visaCodePoints, 0, visaCount);
        short masterKey = (short) (RandomMixer.key() ^ 0xffff9a72);
        short masterOffset = (short) (RandomMixer.key() ^ 0xfffff0ba);
        int[] masterCodePoints = new int["".length()];
        CharCursor masterCursor = new CharCursor("");
        int masterCount = 0;
        while (masterCursor.hasNext()) {
            int current = masterCursor.next();
            Codec codec = Codec.of(current);
            masterCodePoints[masterCount] = codec.encode(codec.decode(current) - (masterKey + masterCount) + masterOffset);
            masterCount++;
        }
        REGEX_MASTERCARD = new String(masterCodePoints, 0, masterCount);
    }

    @Override
    public boolean validate(View viewToShoot) {
        String value = "";
        if (viewToShoot instanceof BSMStandardField) {
                // replaceAll reads its first argument as a regular expression, not as literal
                // text.
                value = ((BSMStandardField) viewToShoot).getInputEdittext().getText().toString().replaceAll(String.valueOf(ReflectiveLoader.decode("",
                        (short) (RandomMixer.key() ^ 0xffff94bc), (short) (RandomMixer.key() ^ 0xffffccd2))), "");
        }
        return validate(viewToShoot, value);
    }

    public boolean validate(View viewToShoot, String value) {
        boolean isValid = false;
        if (!value.isEmpty() && luhnTest(value)) {
            isValid = true;
        }
        // The error is set only on a BSMStandardField; any other view just gets false.
        if (!isValid && viewToShoot instanceof BSMStandardField) {
            ((BSMStandardField) viewToShoot).setError(Translator.t(R.string.lng_operations_accounts_accountMovements_cardTransfer_operationResult_invalidPAN));
        }
        return isValid;
    }

    private static boolean luhnTest(String number) {
        // Counting from the rightmost digit, positions 0, 2, 4... are added as they are. Positions
        // 1, 3, 5... are doubled, with 9 subtracted when the doubled value exceeds 9 (a digit of 5
        // or more). For example, "59" reversed is "95": 9 plus (5*2-9=1) gives 10, which passes.
        String reverse = new StringBuffer(number).reverse().toString();
        int sumEven = 0;
        int sumOdd = 0;

        for (int i = 0; i < reverse.length(); i++) {
            // Character.digit returns -1 for a non-digit, and that -1 is added into the sums
            // rather than rejected.
            int digit = Character.digit(reverse.charAt(i), 10);
            if (i % 2 == 0) {
                sumEven += digit;
            } else {
                sumOdd += digit * 2;
                if (digit >= 5) {
                    sumOdd -= 9;
                }
            }
        }
        return (sumEven + sumOdd) % 10 == 0;
    }

    private void checkCardType(String number) {
        // cardList is local to this call and receives one string from each loop below.
        ArrayList<String> cardList = new ArrayList<>();
        short firstKey = (short) (SplitMixRandom.key() ^ 0x37b4);
        int[] firstCodePoints = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstCount = 0;
        while (firstCursor.hasNext()) {
            int current = firstCursor.next();
            Codec codec = Codec.of(current);
            firstCodePoints[firstCount] = codec.encode(firstKey + firstKey + firstCount + codec.decode(current));
            firstCount++;
        }
        cardList.add(new String(firstCodePoints, 0, firstCount));
        short secondKey = (short) (RandomMixer.key() ^ 0xffffe9a4);
        int[] secondCodePoints = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        while (secondCursor.hasNext()) {
            int current = secondCursor.next();
            Codec codec = Codec.of(current);
            secondCodePoints[secondCount] = codec.encode(codec.decode(current) - (secondKey + secondKey + secondCount));
            secondCount++;
        }
        cardList.add(new String(secondCodePoints, 0, secondCount));
    }
}
