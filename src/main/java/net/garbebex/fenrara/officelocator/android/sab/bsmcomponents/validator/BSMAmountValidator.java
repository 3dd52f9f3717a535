/*
 * Checks that an amount from a BSMEditTextAmount is not empty and is at least a minimum. When a
 * total length is given, it also checks that the amount fits a length limit and a limit on digits
 * after the separator. On failure the field is given the error message as a warning. The view-only
 * overload reads the field's numeric value and passes through the other overloads with -1, which
 * skips the length check.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.validator;

import android.view.View;

import com.nornedor.validator.IDKRequiredValidator;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.RandomMixer;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMEditTextAmount;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmountFormatter;

public class BSMAmountValidator extends IDKRequiredValidator {

    private static final int LENGTH_NOT_NEEDED = -1;
    private double mMinimumAmount;

    private static final int AMOUNT_POINT_LENGTH = 3;

    /**
     * Leaves the minimum at 0.0 and sets no error message.
     */
    public BSMAmountValidator() {
    }

    public BSMAmountValidator(double minimumAmount, String errorMessage) {
        mMinimumAmount = minimumAmount;
        setErrorMessage(errorMessage);
    }

    @Override
    public boolean validate(View view) {
        String value = "";
        if (view instanceof BSMEditTextAmount) {
            value = ((BSMEditTextAmount) view).getValueNumber();
        }
        return validate(view, value);
    }

    public boolean validate(View viewToShoot, String value) {
        return validate(viewToShoot, value, LENGTH_NOT_NEEDED);
    }

    public boolean validate(View viewToShoot, String value, int totalLength) {
        boolean isCorrect = false;
        // Double.parseDouble throws NumberFormatException for a non-numeric value, and the
        // exception reaches the caller. An amount equal to the minimum passes.
        if (!value.isEmpty() && Double.parseDouble(value) >= mMinimumAmount && (LENGTH_NOT_NEEDED == totalLength || isValidAmount(value, totalLength))) {
            isCorrect = true;
        }
        if (!isCorrect && viewToShoot instanceof BSMEditTextAmount) {
            ((BSMEditTextAmount) viewToShoot).setWarning(mErrorMessage);
        }
        return isCorrect;
    }

    public static boolean isValidAmount(String amount, int maxLength) {
        // Build the separator from its encoded form
        short key = (short) (RandomMixer.key() ^ 0xffff8f23);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int current = cursor.next();
            Codec codec = Codec.of(current);
            codePoints[count] = codec.encode(key + count + codec.decode(current));
            count++;
        }
        String separator = new String(codePoints, 0, count);
        // With the separator at index x, amount.length() - x counts the separator and everything
        // after it. For example, length 8 with x at 5 gives 3 and passes, while x at 4 gives 4 and
        // fails.
        int x = amount.indexOf(separator);
        if (x >= 0) {
            if (x > maxLength) {
                return false;
            }
            if (amount.length() - x > AMOUNT_POINT_LENGTH) {
                return false;
            }
        } else {
            return !(amount.length() > maxLength);
        }
        return true;
    }

    public static boolean isAmountHigherThanLimit(String checkedAmount, String limit) {
        // The comparison is strict, so an amount equal to the limit returns false.
        float limitValue = BSMAmountFormatter.stringToFloat(limit);
        float amountValue = BSMAmountFormatter.stringToFloat(checkedAmount);
        return amountValue > limitValue;
    }
}
